/*
 * Decides whether a call is blocked by asking four checkers in a fixed order: blacklist,
 * whitelist, whitelist-and-contacts, blacklist-and-unknown. The first checker that gives a
 * definite YES or NO settles the result, and NONE passes the call on to the next one.
 */
package com.obralix.blockcallsms.block.phonecheck.checker;

import com.obralix.blockcallsms.block.exception.PhoneNumberException;
import com.obralix.blockcallsms.block.exception.TooShortNumberException;
import com.obralix.blockcallsms.block.mvp.model.entity.Call;

import javax.inject.Inject;

public class MasterChecker {
  private final IChecker[] checkers;

  @Inject
  public MasterChecker(
      BlackListChecker blackListChecker,
      WhitelistChecker whitelistChecker,
      WhiteAndContactChecker whiteAndContactChecker,
      BlacklistAndUnknow blacklistAndUnknow) {

    checkers = new IChecker[] { blackListChecker, whitelistChecker, whiteAndContactChecker, blacklistAndUnknow };
  }

  /**
   * If the first checker answers NONE and the second answers NO, the result is false and the last
   * two are never consulted. If every checker answers NONE, the result is false. Exceptions from a
   * checker propagate and skip the remaining checkers.
   */
  public boolean isBlockable(Call call) throws TooShortNumberException, PhoneNumberException {
    for (final IChecker checker : checkers) {
      switch (checker.isBlockable(call)) {
        case IChecker.YES:
          return true;
        case IChecker.NO:
          return false;
        case IChecker.NONE:
        default:
      }
    }

    return false;
  }
}
