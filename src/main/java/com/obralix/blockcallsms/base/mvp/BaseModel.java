package com.obralix.blockcallsms.base.mvp;

/**
 * Default model: holds nothing, so there is nothing to release on destroy.
 */
public class BaseModel implements IModel {

    public BaseModel() {
    }

    /**
     * Subclasses that hold resources override this to free them.
     */
    @Override
    public void onDestroy() {
    }
}
