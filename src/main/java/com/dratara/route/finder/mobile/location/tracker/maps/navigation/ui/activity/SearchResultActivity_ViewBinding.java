/*
 * Assigns SearchResultActivity's nine bound fields from views found under a root view and clears
 * them again on unbind. Each lookup fails at bind time if the id is missing or the view has a
 * different type. It sets no click listeners; the activity attaches its listeners itself in
 * onCreate. unbind nulls the fields and throws if called a second time.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;


  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;
    target.mBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'mBack'"), R.id.iv_back
        , "field 'mBack'", ImageView.class);
    target.mSearchIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_search_icon,
        "field 'mSearchIcon'"),
        R.id.iv_search_icon, "field 'mSearchIcon'", ImageView.class);
    target.mSearchText = Utils.castView(Utils.findRequiredView(source, R.id.iv_search_text,
        "field 'mSearchText'"),
        R.id.iv_search_text, "field 'mSearchText'", EditText.class);
    target.mIvClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose'")
        , R.id.iv_close,
        "field 'mIvClose'", ImageView.class);
    target.mSearchBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_search_bar,
        "field 'mSearchBar'"),
        R.id.rl_search_bar, "field 'mSearchBar'", RelativeLayout.class);
    target.mRvSearchHint = Utils.castView(Utils.findRequiredView(source, R.id.rv_search_hint,
        "field 'mRvSearchHint'"),
        R.id.rv_search_hint, "field 'mRvSearchHint'", RecyclerView.class);
    target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'")
        , R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    // mRlRootRelativeLayout is bound as a ConstraintLayout; the cast follows the view's actual
    // type, not the field name.
    target.mRlRootRelativeLayout = Utils.castView(Utils.findRequiredView(source, R.id.rl_root_relativeLayout,
        "field 'mRlRootRelativeLayout'"), R.id.rl_root_relativeLayout, "field 'mRlRootRelativeLayout'"
        , ConstraintLayout.class);
    target.mLlContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_content, "field 'mLlContent'")
        , R.id.ll_content,
        "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mBack = null;
    target.mSearchIcon = null;
    target.mSearchText = null;
    target.mIvClose = null;
    target.mSearchBar = null;
    target.mRvSearchHint = null;
    target.mProgressBar = null;
    target.mRlRootRelativeLayout = null;
    target.mLlContent = null;
  }
}
