/*
 * Abstract base that every ad-channel report class extends: on top of IReportAd it requires an
 * application-create hook and a permission-result hook.
 */
package com.ds.ad;

import android.app.Application;

/**
 * 各广告渠道上报类的基类，ReportAdFactory 按 ds_ad_config.properties 的 AD_CHANNEL_NAME 实例化
 */
public abstract class ReportBaseController implements IReportAd {

    /**
     * application onCreate周期调用
     */
    public abstract void applicationOnCreate(Application application);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
