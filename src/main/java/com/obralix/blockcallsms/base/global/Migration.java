/*
 * Realm migration that changes no schema. It logs both versions and throws IllegalStateException
 * when the stored version is older than the new one, so opening older data fails instead of
 * migrating it.
 */
package com.obralix.blockcallsms.base.global;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

import timber.log.Timber;

public class Migration implements RealmMigration {

  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    Timber.tag("Migration").d("oldVersion = %s, newVersion = %s", oldVersion, newVersion);
    realm.getSchema();

    if (oldVersion < newVersion) {
      throw new IllegalStateException(String.format("Migration missing from v%d to v%d", oldVersion, newVersion));
    }
  }

}
