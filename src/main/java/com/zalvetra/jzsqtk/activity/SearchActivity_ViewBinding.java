/*
 * Adds the search screen's keyword field to the shared pager binding.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;

public class SearchActivity_ViewBinding extends QuestionPagesActivity_ViewBinding {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // The parent binds the inherited pager views first.
    super(target, source);

    this.target = target;

    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;

    // Each class keeps its own target, so this class clears its own field and then the parent
    // clears the shared views.
    super.unbind();
  }
}
