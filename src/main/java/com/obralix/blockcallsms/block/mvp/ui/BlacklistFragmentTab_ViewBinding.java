package com.obralix.blockcallsms.block.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;

/**
 * BlacklistFragmentTab binds no views of its own: everything is bound by the list page's binding.
 */
public class BlacklistFragmentTab_ViewBinding extends BlackAndWhiteListTab_ViewBinding {
  /**
   * Exists only so a binding is found under this class's name; it passes straight through.
   */
  @UiThread
  public BlacklistFragmentTab_ViewBinding(BlacklistFragmentTab target, View source) {
    super(target, source);
  }
}
