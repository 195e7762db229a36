/*
 * Receives taps from a page: an agreement link by type code, cancel, or confirm.
 */
package com.ds.channel.callback;

public interface IPageClickListener {

    void onAgreement(int type);

    void onCancel();

    void onComfirm();

}
