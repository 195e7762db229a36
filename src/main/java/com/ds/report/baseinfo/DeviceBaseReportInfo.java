/*
 * Snapshots device, app and network details into public fields when it is constructed, for the
 * report code to send with every event.
 */
package com.ds.report.baseinfo;

import android.content.Context;

import com.ds.report.SystemUtil;

public class DeviceBaseReportInfo {
    /**
     * os and platform are fixed values, not read from the device.
     */
    public String os = "android";
    public String device_id;
    /**
     * oaid, moaid and sdk_version are not set by the constructor and stay null until the caller
     * fills them.
     */
    public String oaid;
    public String moaid;
    public String device_model;
    public String device_brand;
    public String system_version;
    public long memory;
    public long remain_memory;
    public String cpu_name;
    public int cpu_count;
    public long cpu_max_frequency;
    public long disk_size;
    public long remain_disk_size;
    public String resolution;
    public int network;
    public String ip;
    public String sdk_version;
    public String sdk_name;
    public String app_version;
    public String app_name;
    public String platform="DS";
    public int is_simulator;
    public int is_root;
    public String mobile_number;
    public String app_data;


    /**
     * Every value is read once here, so remaining memory, remaining disk, network and ip reflect
     * the moment of construction and are never refreshed.
     */
    public DeviceBaseReportInfo(Context mContext) {

        this.device_id=SystemUtil.getDeviceParams(mContext);
        this.device_model=SystemUtil.getDeviceModel();
        this.device_brand=SystemUtil.getDeviceBrand();
        this.system_version=SystemUtil.getSystemVersion();
        this.memory=SystemUtil.getSystemMemory(mContext);
        this.remain_memory=SystemUtil.getSystemRemain_memory(mContext);
        this.cpu_name=SystemUtil.getSystemCpuName();
        this.cpu_count=SystemUtil.getSystemCpuCount();
        this.cpu_max_frequency=SystemUtil.getcpu_max_frequency();
        this.disk_size=SystemUtil.getSystemDiskSize();
        this.remain_disk_size=SystemUtil.getSystemRemainDiskSize();
        this.resolution=SystemUtil.getDisplay(mContext);
        this.network=SystemUtil.getNetwordType(mContext);
        this.ip=SystemUtil.getIPAddress(mContext);
        this.sdk_name=SystemUtil.getSdkName();
        this.app_version=SystemUtil.getAppVersion(mContext);
        this.app_name=SystemUtil.getAppName(mContext);
        this.is_root=SystemUtil.getIs_root(mContext);
        this.is_simulator=SystemUtil.notHasLightSensorManager(mContext);
        this.mobile_number=SystemUtil.getPhoneNum(mContext);
        // app_data is fixed text, not a list read from the device.
        this.app_data="app lists";
    }

    @Override
    public String toString() {
        // Lists every field; sdk_version is printed without the quotes used for the other strings.
        return "DeviceBaseReportInfo{" +
                "os='" + os + '\'' +
                ", device_id='" + device_id + '\'' +
                ", oaid='" + oaid + '\'' +
                ", moaid='" + moaid + '\'' +
                ", device_model='" + device_model + '\'' +
                ", device_brand='" + device_brand + '\'' +
                ", system_version='" + system_version + '\'' +
                ", memory=" + memory +
                ", remain_memory=" + remain_memory +
                ", cpu_name='" + cpu_name + '\'' +
                ", cpu_count=" + cpu_count +
                ", cpu_max_frequency=" + cpu_max_frequency +
                ", disk_size=" + disk_size +
                ", remain_disk_size=" + remain_disk_size +
                ", resolution='" + resolution + '\'' +
                ", network=" + network +
                ", ip='" + ip + '\'' +
                ", sdk_version=" + sdk_version+
                ", sdk_name='" + sdk_name + '\'' +
                ", app_version='" + app_version + '\'' +
                ", app_name='" + app_name + '\'' +
                ", platform='" + platform + '\'' +
                ", is_simulator=" + is_simulator +
                ", is_root=" + is_root +
                ", mobile_number='" + mobile_number + '\'' +
                ", app_data='" + app_data + '\'' +
                '}';
    }
}
