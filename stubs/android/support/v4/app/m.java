// Stand-in, written for this project, for the Android support library's Fragment
// (android.support.v4.app.Fragment, obfuscated as "m" in this build), which cannot be had as a jar.
// Each obfuscated method holds the real body; the platform callback delegates to it.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m extends android.app.Fragment {

    public void g(Bundle args) {
        setArguments(args);
    }

    public final Activity j() {
        return getActivity();
    }

    public Context E_() {
        return getContext();
    }

    public void a(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Context context) {
        a(context);
    }

    public void b(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        b(savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public void b() {
        super.onStart();
    }

    @Override
    public void onStart() {
        b();
    }

    public void G_() {
        super.onResume();
    }

    @Override
    public void onResume() {
        G_();
    }

    public void s() {
        super.onPause();
    }

    @Override
    public void onPause() {
        s();
    }

    public void f() {
        super.onDestroyView();
    }

    @Override
    public void onDestroyView() {
        f();
    }

    public void B_() {
        super.onDestroy();
    }

    @Override
    public void onDestroy() {
        B_();
    }

    public p m() {
        return new p(getChildFragmentManager());
    }
}
