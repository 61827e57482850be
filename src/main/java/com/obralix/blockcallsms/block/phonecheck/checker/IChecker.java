package com.obralix.blockcallsms.block.phonecheck.checker;

import com.obralix.blockcallsms.block.exception.PhoneNumberException;
import com.obralix.blockcallsms.block.exception.TooShortNumberException;
import com.obralix.blockcallsms.block.mvp.model.entity.Call;

/**
 * A single check in the chain run by MasterChecker; each result is one of YES, NO or NONE.
 */
public interface IChecker {
  int YES = 0;
  int NO = 1;

  /**
   * None is returned when the settings of a filtering service (white/blacklist, unknown numbers,
   * contacts) are turned off, so the decision is left to the next checker.
   */
  int NONE = 2;

  /**
   * Returns YES to block, NO to let the call through, or NONE to defer to the next checker.
   */
  int isBlockable(final Call call) throws TooShortNumberException, PhoneNumberException;
}
