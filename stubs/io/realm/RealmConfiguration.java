// Stand-in for Realm Java 3.x's RealmConfiguration as this app calls it: names the in-memory store
// a Realm opens ("default.realm") with its schema version and migration (see Realm.java). Two
// configurations are equal when they name the same store with the same schema version.
package io.realm;

public class RealmConfiguration {
    static final String DEFAULT_REALM_NAME = "default.realm";

    final String name;
    final long schemaVersion;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.name = DEFAULT_REALM_NAME;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RealmConfiguration)) return false;
        RealmConfiguration that = (RealmConfiguration) o;
        // The migration is left out here; Realm's equals also compares it, so two configurations
        // that differ only in migration are unequal there.
        return schemaVersion == that.schemaVersion && name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + (int) (schemaVersion ^ (schemaVersion >>> 32));
    }

    @Override
    public String toString() {
        return "RealmConfiguration{name=" + name + ", schemaVersion=" + schemaVersion + "}";
    }

    public static class Builder {
        private long schemaVersion = 0;
        private RealmMigration migration;

        public Builder() {
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException(
                        "Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
