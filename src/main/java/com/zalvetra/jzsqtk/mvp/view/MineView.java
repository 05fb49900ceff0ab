/*
 * Declares no members of its own, so implementers need only satisfy IView.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;

public interface MineView extends IView {
}
