package com.obralix.blockcallsms.block.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;

/**
 * WhitelistTab binds no views of its own: everything is bound by the list page's binding.
 */
public class WhitelistTab_ViewBinding extends BlackAndWhiteListTab_ViewBinding {
  @UiThread
  public WhitelistTab_ViewBinding(WhitelistTab target, View source) {
    super(target, source);
  }
}
