/*
 * Binds the favorites fragment's views. bind looks up each layout id in the given source, casts
 * the view to the type of the matching target field and stores it there. unbind sets the same
 * fields back to null. The fragment calls both through ButterKnife, binding after its view is
 * created and unbinding when that view is destroyed, so the two methods must name the same 34
 * fields. The field names, ids and types must also match the fragment's @Bind declarations.
 */
package com.sellevo.shoppingguide.page.index.favorite;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app793963.R;

/**
 * The bound T lets bind and unbind write the fragment's package-private view fields directly, so
 * this class has to stay in the fragment's package.
 */
public class IndexCollectFragment$$ViewBinder<T extends com.sellevo.shoppingguide.page.index.favorite.IndexCollectFragment>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each assignment uses the Finder twice. findRequiredView fails with an exception naming the
     * field when the id is absent from source. castView converts the result to the field's
     * declared type and fails with the same description on a type mismatch. Assignments run in
     * order, so a failure part way leaves the earlier fields set and the later ones untouched.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Header views: the page title text, the back area, and the manage area with its label.
        target.tvGoodsListTitle =
                finder.castView(finder.findRequiredView(source, R.id.xz,
                        "field 'tvGoodsListTitle'"), R.id.xz, "field 'tvGoodsListTitle'");
        target.linearRightBack =
                finder.castView(finder.findRequiredView(source, R.id.ns,
                        "field 'linearRightBack'"), R.id.ns, "field 'linearRightBack'");
        target.linear_collect_manage =
                finder.castView(finder.findRequiredView(source, R.id.lj,
                        "field 'linear_collect_manage'"), R.id.lj, "field 'linear_collect_manage'");
        target.tv_collect_manage =
                finder.castView(finder.findRequiredView(source, R.id.ws,
                        "field 'tv_collect_manage'"), R.id.ws, "field 'tv_collect_manage'");
        // Invalid-items row: a container, the checkbox area and its CheckBox, a reminder text, and
        // a count shown between two bracket texts. castView gives checkbox_collect_invalid the
        // CheckBox type the fragment declares.
        target.linear_invalid_base =
                finder.castView(finder.findRequiredView(source, R.id.nb,
                        "field 'linear_invalid_base'"), R.id.nb, "field 'linear_invalid_base'");
        target.linear_invalid_cbx =
                finder.castView(finder.findRequiredView(source, R.id.nc,
                        "field 'linear_invalid_cbx'"), R.id.nc, "field 'linear_invalid_cbx'");
        target.checkbox_collect_invalid =
                finder.castView(finder.findRequiredView(source, R.id.aw,
                        "field 'checkbox_collect_invalid'"), R.id.aw, "field 'checkbox_collect_invalid'");
        target.tv_collect_invalid_remind =
                finder.castView(finder.findRequiredView(source, R.id.wr,
                        "field 'tv_collect_invalid_remind'"), R.id.wr, "field 'tv_collect_invalid_remind'");
        // The split description string is a constant concatenation and reads the same as the
        // one-piece form on the lookup line.
        target.tv_collect_invalid_bracket1 =
                finder.castView(finder.findRequiredView(source, R.id.wo,
                        "field 'tv_collect_invalid_bracket1'"), R.id.wo, "field " + "'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_num =
                finder.castView(finder.findRequiredView(source, R.id.wq,
                        "field 'tv_collect_invalid_num'"), R.id.wq, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_bracket2 =
                finder.castView(finder.findRequiredView(source, R.id.wp,
                        "field 'tv_collect_invalid_bracket2'"), R.id.wp, "field " + "'tv_collect_invalid_bracket2'");
        // Select-all row, laid out like the invalid-items row: base container, checkbox area,
        // CheckBox, reminder text, and the count between two bracket texts.
        target.linear_all_base =
                finder.castView(finder.findRequiredView(source, R.id.l9,
                        "field 'linear_all_base'"), R.id.l9, "field 'linear_all_base'");
        target.linear_all_cbx =
                finder.castView(finder.findRequiredView(source, R.id.l_,
                        "field 'linear_all_cbx'"), R.id.l_, "field 'linear_all_cbx'");
        target.checkbox_collect_all =
                finder.castView(finder.findRequiredView(source, R.id.av,
                        "field 'checkbox_collect_all'"), R.id.av, "field 'checkbox_collect_all'");
        target.tv_collect_all_remind =
                finder.castView(finder.findRequiredView(source, R.id.wn,
                        "field 'tv_collect_all_remind'"), R.id.wn, "field 'tv_collect_all_remind'");
        target.tv_collect_all_bracket1 =
                finder.castView(finder.findRequiredView(source, R.id.wk,
                        "field 'tv_collect_all_bracket1'"), R.id.wk, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_num =
                finder.castView(finder.findRequiredView(source, R.id.wm,
                        "field 'tv_collect_all_num'"), R.id.wm, "field 'tv_collect_all_num'");
        target.tv_collect_all_bracket2 =
                finder.castView(finder.findRequiredView(source, R.id.wl,
                        "field 'tv_collect_all_bracket2'"), R.id.wl, "field 'tv_collect_all_bracket2'");
        // Delete area; the fragment hands it to the presenter through getLinearCollectDelete.
        target.linear_collect_delete =
                finder.castView(finder.findRequiredView(source, R.id.li,
                        "field 'linear_collect_delete'"), R.id.li, "field 'linear_collect_delete'");
        // The goods RecyclerView and the SwipeToLoadLayout around it. The fragment's initViews
        // registers the refresh listener on mSwipeToLoadLayout, so this field must already be set
        // when initViews runs.
        target.recyclerGoodsList =
                finder.castView(finder.findRequiredView(source, R.id.vh,
                        "field 'recyclerGoodsList'"), R.id.vh, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout =
                finder.castView(finder.findRequiredView(source, R.id.ve,
                        "field 'mSwipeToLoadLayout'"), R.id.ve, "field 'mSwipeToLoadLayout'");
        // Floating button group: the outer RelativeLayout, a container holding the current and
        // total number texts, and a back-to-top container.
        target.relativeFloatBtn =
                finder.castView(finder.findRequiredView(source, R.id.t3,
                        "field 'relativeFloatBtn'"), R.id.t3, "field 'relativeFloatBtn'");
        target.linearFloatBtnNum =
                finder.castView(finder.findRequiredView(source, R.id.m2,
                        "field 'linearFloatBtnNum'"), R.id.m2, "field 'linearFloatBtnNum'");
        target.tvFloatBtnNumCurrent =
                finder.castView(finder.findRequiredView(source, R.id.xj,
                        "field 'tvFloatBtnNumCurrent'"), R.id.xj, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal =
                finder.castView(finder.findRequiredView(source, R.id.xk,
                        "field 'tvFloatBtnNumTotal'"), R.id.xk, "field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnToTop =
                finder.castView(finder.findRequiredView(source, R.id.m3,
                        "field 'linearFloatBtnToTop'"), R.id.m3, "field 'linearFloatBtnToTop'");
        // Error state: the reminder image and text, the reload Button and its container. The
        // fragment exposes the button and the container to the presenter.
        target.imageErrorReminder =
                finder.castView(finder.findRequiredView(source, R.id.eh,
                        "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder =
                finder.castView(finder.findRequiredView(source, R.id.xc,
                        "field 'tvErrorReminder'"), R.id.xc, "field 'tvErrorReminder'");
        target.btnErrorReload =
                finder.castView(finder.findRequiredView(source, R.id.ag,
                        "field 'btnErrorReload'"), R.id.ag, "field 'btnErrorReload'");
        target.linearErrorReload =
                finder.castView(finder.findRequiredView(source, R.id.ly,
                        "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
        // Loading container and its message text.
        target.linearLoading =
                finder.castView(finder.findRequiredView(source, R.id.nv,
                        "field 'linearLoading'"), R.id.nv, "field 'linearLoading'");
        target.tvLoadingMessage =
                finder.castView(finder.findRequiredView(source, R.id.bq,
                        "field 'tvLoadingMessage'"), R.id.bq, "field 'tvLoadingMessage'");
        // Not-logged-in panel and its login control, cast to the TextView type the fragment
        // declares for btn_to_login.
        target.linear_not_login =
                finder.castView(finder.findRequiredView(source, R.id.o3,
                        "field 'linear_not_login'"), R.id.o3, "field 'linear_not_login'");
        target.btn_to_login =
                finder.castView(finder.findRequiredView(source, R.id.al,
                        "field 'btn_to_login'"), R.id.al, "field 'btn_to_login'");
    }

    /**
     * Clears every field that bind assigned, in the same order, so the fragment keeps no views
     * after its view is destroyed. Until the next bind, the fragment's view getters return null.
     */
    @Override
    public void unbind(T target) {
        target.tvGoodsListTitle = null;
        target.linearRightBack = null;
        target.linear_collect_manage = null;
        target.tv_collect_manage = null;
        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;
        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;
        target.linear_collect_delete = null;
        // Because the list and refresh layout are cleared here, presenter code that calls
        // getRecyclerGoodsList or getSwipeToLoadLayout after the view is destroyed receives null.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.linear_not_login = null;
        target.btn_to_login = null;
    }
}
