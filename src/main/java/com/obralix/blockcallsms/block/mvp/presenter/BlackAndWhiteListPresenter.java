/*
 * Loads the blacklist or whitelist from the model and copies the Realm BlockObject results into
 * BlockEntity objects. It shows them through AdapterBlackAndWhiteList, and also handles single
 * deletes, a multi-select delete mode, calling and texting a contact. The adapter field is only
 * assigned after a load returns at least one result. deleteContact, handleItemClick,
 * handleItemLongClick and handleDelete therefore expect such a load first; only handleCancel
 * checks for a missing adapter. The view is used throughout for progress, empty state, dialogs and
 * the delete bar.
 */
package com.obralix.blockcallsms.block.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.mvp.BasePresenter;
import com.obralix.blockcallsms.base.utils.PermissionUtil;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.block.mvp.adapter.AdapterBlackAndWhiteList;
import com.obralix.blockcallsms.block.mvp.contract.BlackAndWhiteListContract;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockEntity;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.block.mvp.ui.DialogConfirmAddContact;
import com.obralix.blockcallsms.block.mvp.ui.DialogMoreBlock;
import com.obralix.blockcallsms.sms.ui.SmsDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BlackAndWhiteListPresenter extends BasePresenter<BlackAndWhiteListContract.Model, BlackAndWhiteListContract.View> {
    private Context context;
    private List<BlockEntity> listEntity;
    private AdapterBlackAndWhiteList adapterBlackAndWhiteList;
    private RxErrorHandler rxErrorHandler;

    @Inject
    public BlackAndWhiteListPresenter(BlackAndWhiteListContract.Model model, BlackAndWhiteListContract.View rootView, Context context, RxErrorHandler rxErrorHandler) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.context = context;
    }

    public void getBlackAndWhiteList(boolean blacklist) {
        mRootView.startProgress();
        // Both subscription and callbacks run on the main thread, where the Realm results are read
        // and converted.
        Disposable disposable = mModel.getBlackOrWhiteList(blacklist)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    // A null or empty result only switches to the empty text. Any adapter from an
                    // earlier load stays in the field.
                    if (results != null && results.size() > 0) {
                        listEntity = convert(results);
                        // Each successful load builds a new adapter over a new list and hands it
                        // to the view.
                        adapterBlackAndWhiteList = new AdapterBlackAndWhiteList(listEntity, context, mModel);
                        mRootView.setAdapterBlackOrWhitelist(adapterBlackAndWhiteList);
                        adapterBlackAndWhiteList.notifyDataSetChanged();
                        mRootView.setEmptyView(false, "");
                    } else {
                        mRootView.setEmptyView(true, context.getResources().getString(R.string.blacklist_empty));
                    }
                    mRootView.endProgress();
                }, (Throwable e) -> {
                    Log.i("getBlackAndWhiteList", e.getMessage());
                });

        // Registered with the base presenter's disposables rather than kept in a field.
        addDispose(disposable);
    }

    /**
     * Copies every field through the builder, so the adapter works on plain entities instead of
     * the RealmResults. The copy is ordered the same as the results.
     */
    private List<BlockEntity> convert(RealmResults<BlockObject> results) {
        mRootView.startProgress();
        List<BlockEntity> list = new ArrayList<>();
        for (BlockObject blockObject : results) {
            list.add(new BlockEntity.Builder()
                    .normalizedNumber(blockObject.getNormalizedNumber())
                    .phone(blockObject.getPhone())
                    .name(blockObject.getName())
                    .stype(blockObject.getStype())
                    .status(blockObject.getStatus())
                    .callDate(blockObject.getCallDate())
                    .callDuration(blockObject.getCallDuration())
                    .dir(blockObject.getDir())
                    .uri(blockObject.getUri())
                    .lasmessage(blockObject.getLasmessage())
                    .isCheck(blockObject.isCheck())
                    .isBacklist(blockObject.isBacklist())
                    .build());
        }
        mRootView.endProgress();
        return list;
    }


    public void deleteContact(BlockEntity blockEntity, int position, boolean isShowDialog) {
        if (isShowDialog) {
            // In the first argument true is passed together with delete texts, so the dialog is
            // reused here for deletion confirmation.
            DialogConfirmAddContact dialog = DialogConfirmAddContact.newInstance(true, context.getResources().getString(R.string.title_sms_delete), context.getResources().getString(R.string.confirm_delete_item),
                    v -> {
                        // Only the yes button deletes; any other click leaves the list unchanged.
                        if (v.getId() == R.id.btn_yes) {

                            // The row is removed from the adapter before the model delete
                            // completes, so the list updates at once.
                            adapterBlackAndWhiteList.deleteItem(blockEntity, position);
                            mModel.deleteContact(blockEntity)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {
                                        // The view is checked for null here, since this callback
                                        // can fire after the dialog has closed.
                                        if (mRootView != null)
                                            mRootView.showMessage(context.getResources().getString(R.string.delete_success));
                                        if (adapterBlackAndWhiteList.getItemCount() == 1) {
                                            mRootView.setEmptyView(true, context.getResources().getString(R.string.blacklist_empty));
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                        }
                                    });


                        }
                    });
            dialog.show(mRootView.fragmentManagers(), "");
        } else {
            // Without a dialog the delete happens immediately. This path also hides the add
            // button.
            adapterBlackAndWhiteList.deleteItem(blockEntity, position);
            mModel.deleteContact(blockEntity)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        mRootView.showMessage(context.getResources().getString(R.string.delete_success));
                        mRootView.showHideFabAdd(false);
                        if (adapterBlackAndWhiteList.getItemCount() == 1) {
                            mRootView.setEmptyView(true, context.getResources().getString(R.string.blacklist_empty));
                        }
                    });
        }

    }

    public void requestPermissionCall(BlockEntity blockEntity) {
        // ACTION_CALL places the call directly, so it is started only once PermissionUtil reports
        // the call permission granted. Failure does nothing.
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + blockEntity.getPhone()));
                UiUtils.startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure() {
            }
        }, mRootView.getRxPermission(), rxErrorHandler);

    }

    public void sendSms(BlockEntity blockEntity) {
        // When this app is the default SMS app, its own SmsDetailActivity opens with an empty last
        // argument. Otherwise an ACTION_SENDTO intent with an smsto: URI is handed to the system.
        if (PermissionUtil.isSmsAppDefault(context)) {
            Intent intent = SmsDetailActivity.getStartIntent(
                    context, blockEntity.getPhone(), blockEntity.getName(), "");
            mRootView.launchActivity(intent);
        } else {
            Uri uri = Uri.parse("smsto:" + blockEntity.getPhone());
            UiUtils.startActivity(new Intent(Intent.ACTION_SENDTO, uri));
        }
    }
    public void handleItemClick(BlockEntity blockEntity, int position) {
        // In selection mode a tap toggles that row's checkbox. Otherwise it opens DialogMoreBlock,
        // which receives this presenter.
        if(adapterBlackAndWhiteList.isLongClicked()) {
            adapterBlackAndWhiteList.toggleClick(position);
        } else {
            DialogMoreBlock.newInstance(blockEntity, position, this, true).show(mRootView.fragmentManagers(), "BlacklistFragmentTab");
        }
    }

    /**
     * A long press enters selection mode: the delete bar is shown and checkboxes start from the
     * pressed row.
     */
    public void handleItemLongClick(int position) {
        mRootView.showDeleteBar(true);
        adapterBlackAndWhiteList.activateCheckboxes(position);
    }


    public void handleDelete() {
        // The adapter gets this presenter to act on the checked rows. Selection mode is then left
        // through handleCancel.
        adapterBlackAndWhiteList.deleteItemsChecked(this);
        handleCancel();
    }

    public void handleCancel() {
        // Guarded because cancel can be reached before any non-empty list has created the adapter.
        if (adapterBlackAndWhiteList != null)
            adapterBlackAndWhiteList.deactivateCheckboxes();
        mRootView.showDeleteBar(false);
        mRootView.showHideFabAdd(false);
    }
}
