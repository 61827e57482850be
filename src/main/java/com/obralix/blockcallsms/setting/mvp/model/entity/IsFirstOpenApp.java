package com.obralix.blockcallsms.setting.mvp.model.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted first-open flags of the block and history tabs. SettingsDAOImpl keeps one record
 * under the fixed key "10"; the key is the primary key, so saving the record again replaces it.
 */
public class IsFirstOpenApp extends RealmObject {

    /**
     * Primary key: saving a record whose ids already exists overwrites that record. Every saved
     * record needs ids set through the builder.
     */
    @PrimaryKey
    private String ids;
    /**
     * Both flags are false on a new object unless the builder sets them.
     */
    private boolean isFirstLoadBlockTab;
    private boolean isFirstLoadHistoreTab;

    /**
     * Public no-argument constructor, required by Realm.
     */
    public IsFirstOpenApp() {
    }

    private IsFirstOpenApp(Builder builder) {
        // Assigned directly because there is no setter. Realm does not allow the primary key of a
        // stored record to change.
        this.ids = builder.ids;
        setFirstLoadBlockTab(builder.isFirstLoadBlockTab);
        setFirstLoadHistoreTab(builder.isFirstLoadHistoreTab);
    }

    public String getIds() {
        return ids;
    }

    public boolean isFirstLoadBlockTab() {
        return isFirstLoadBlockTab;
    }

    public void setFirstLoadBlockTab(boolean firstLoadBlockTab) {
        this.isFirstLoadBlockTab = firstLoadBlockTab;
    }

    public boolean isFirstLoadHistoreTab() {
        return isFirstLoadHistoreTab;
    }

    public void setFirstLoadHistoreTab(boolean firstLoadHistoreTab) {
        this.isFirstLoadHistoreTab = firstLoadHistoreTab;
    }

    /**
     * Fluent builder; the key stays null unless ids is called.
     */
    public static final class Builder {
        private String ids;
        private boolean isFirstLoadBlockTab;
        private boolean isFirstLoadHistoreTab;

        public Builder() {
        }

        public Builder ids(String ids) {
            this.ids = ids;
            return this;
        }

        public Builder isFirstLoadBlockTab(boolean isFirstLoadBlockTab) {
            this.isFirstLoadBlockTab = isFirstLoadBlockTab;
            return this;
        }

        public Builder isFirstLoadHistoreTab(boolean isFirstLoadHistoreTab) {
            this.isFirstLoadHistoreTab = isFirstLoadHistoreTab;
            return this;
        }

        public IsFirstOpenApp build() {
            return new IsFirstOpenApp(this);
        }
    }
}
