/*
 * Drives a single device one step at a time through scan, connect, service discovery, reads,
 * writes and subscriptions. Each step stores its listener as the pending one and starts the
 * Android call. The GATT callback then finishes that listener with the value, or with a message
 * built from the device label and the step name. The order matters: connect needs the device found
 * by open, and every later step needs the gatt made by connect. A step started before the last one
 * ends takes over the pending slot. Notifications are routed by characteristic UUID to the
 * listener stored when subscribing.
 */
package com.b569648152.nwz.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One Bluetooth LE device at a time: finds it by name (and by its known address, if any), connects,
 * discovers its services, reads, writes and subscribes to its characteristics. Each step reports
 * to its own listener; notifications go to the listener given when subscribing.
 */
public class BleTool {

    private final Activity activity;
    private final String[] deviceNames;
    private final String deviceLabel;
    private final String knownAddress;
    private final int timeout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<UUID, BleNotifyListener> notifyListeners = new HashMap<>();
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothAdapter.LeScanCallback scanCallback;
    /**
     * The listener of the step now running, and that step's name for the error text.
     */
    private BleActionListener pending;
    private String pendingName = "";
    private BleDisconnectListener disconnectListener;
    /**
     * Set once the link is up, so a later disconnect can be told apart from a connect attempt that
     * never succeeded.
     */
    private boolean connected;

    public BleTool(Activity activity, String[] deviceNames, String deviceLabel, String knownAddress, int timeout) {
        this.activity = activity;
        this.deviceNames = deviceNames;
        this.deviceLabel = deviceLabel;
        this.knownAddress = knownAddress;
        this.timeout = timeout;
    }

    public String getDeviceName() {
        return device == null ? "" : device.getName();
    }

    public String getDeviceAddress() {
        return device == null ? "" : device.getAddress();
    }

    /** Scans for the device; the listener gets it, or an error when none answers in time. */
    public void open(final BleActionListener listener) {
        // Drops any earlier scan, connection and listeners first, so the tool never holds two
        // devices.
        close();
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            listener.onError("请打开手机蓝牙");
            return;
        }
        scanCallback = (found, rssi, record) -> {
            boolean nameFits = Arrays.asList(deviceNames).contains(found.getName());
            boolean addressFits = Utils.isEmpty(knownAddress) || knownAddress.equals(found.getAddress());
            // A device fits when its name is one of deviceNames and, if an address is known, its
            // address matches. The device == null check stops a later scan result from reporting a
            // second time.
            if (nameFits && addressFits && device == null) {
                device = found;
                stopScan();
                listener.onFinish(found);
            }
        };
        adapter.startLeScan(scanCallback);
        // The timeout runs from the start of the scan. It reports only if the scan is still
        // running and nothing was found, and close removes it along with every other posted
        // callback.
        handler.postDelayed(() -> {
            if (scanCallback != null && device == null) {
                stopScan();
                listener.onError("未搜索到" + deviceLabel);
            }
        }, timeout);
    }

    public void connect(BleActionListener listener, BleDisconnectListener disconnectListener) {
        this.disconnectListener = disconnectListener;
        start(listener, "连接");
        // autoConnect is false, so Android tries a direct connection and the result arrives in
        // onConnectionStateChange. device must already have been set by open, otherwise this line
        // throws a NullPointerException.
        gatt = device.connectGatt(activity, false, callback);
    }

    public void discoverServices(BleActionListener listener) {
        start(listener, "发现服务");
        // A false return means the request was never sent, so the step fails at once instead of
        // waiting for a callback that will not come.
        if (!gatt.discoverServices()) {
            fail();
        }
    }

    public void readChara(UUID service, UUID chara, String name, BleActionListener listener) {
        start(listener, name);
        BluetoothGattCharacteristic characteristic = characteristic(service, chara);
        if (characteristic == null || !gatt.readCharacteristic(characteristic)) {
            fail();
        }
    }

    public void writeChara(UUID service, UUID chara, String name, byte[] data, BleActionListener listener) {
        start(listener, name);
        BluetoothGattCharacteristic characteristic = characteristic(service, chara);
        // A missing characteristic, or a refused set or write, fails the step immediately.
        // Otherwise onCharacteristicWrite ends it.
        if (characteristic == null || !characteristic.setValue(data) || !gatt.writeCharacteristic(characteristic)) {
            fail();
        }
    }

    public void setNotify(UUID service, UUID chara, UUID descriptor, String name, boolean enable,
                          BleActionListener listener, BleNotifyListener notifyListener) {
        subscribe(service, chara, descriptor, name, enable, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
                listener, notifyListener);
    }

    public void setIndication(UUID service, UUID chara, UUID descriptor, String name, boolean enable,
                              BleActionListener listener, BleNotifyListener notifyListener) {
        subscribe(service, chara, descriptor, name, enable, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE,
                listener, notifyListener);
    }

    private void subscribe(UUID service, UUID chara, UUID descriptorId, String name, boolean enable, byte[] on,
                           BleActionListener listener, BleNotifyListener notifyListener) {
        start(listener, name);
        BluetoothGattCharacteristic characteristic = characteristic(service, chara);
        BluetoothGattDescriptor descriptor = characteristic == null ? null : characteristic.getDescriptor(descriptorId);
        // Enabling notification locally only routes events inside Android. The descriptor write
        // below tells the device, and its onDescriptorWrite ends the step.
        if (descriptor == null || !gatt.setCharacteristicNotification(characteristic, enable)) {
            fail();
            return;
        }
        if (enable) {
            // Keyed by characteristic UUID, so each characteristic has one listener, and
            // subscribing again replaces the earlier one.
            notifyListeners.put(chara, notifyListener);
        } else {
            notifyListeners.remove(chara);
        }
        // Switching off writes the same value for notifications and for indications.
        descriptor.setValue(enable ? on : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        if (!gatt.writeDescriptor(descriptor)) {
            fail();
        }
    }

    /** Stops scanning and lets the device go; the disconnect listener is not told. */
    public void close() {
        stopScan();
        // Also removes the scan timeout, so it cannot report after close.
        handler.removeCallbacksAndMessages(null);
        pending = null;
        disconnectListener = null;
        notifyListeners.clear();
        connected = false;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        device = null;
    }

    private void stopScan() {
        if (scanCallback != null) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                adapter.stopLeScan(scanCallback);
            }
            scanCallback = null;
        }
    }

    private BluetoothGattCharacteristic characteristic(UUID serviceId, UUID charaId) {
        BluetoothGattService service = gatt == null ? null : gatt.getService(serviceId);
        return service == null ? null : service.getCharacteristic(charaId);
    }

    private void start(BleActionListener listener, String name) {
        pending = listener;
        pendingName = name;
    }

    /**
     * The pending listener is taken and cleared before it is called, so that listener can start
     * the next step from inside its callback without the new step being wiped.
     */
    private void finish(boolean success, Object data) {
        BleActionListener listener = pending;
        pending = null;
        if (listener != null) {
            if (success) {
                listener.onFinish(data);
            } else {
                // Example: a failed readChara with name "电量" gives deviceLabel + "电量" + "失败".
                listener.onError(deviceLabel + pendingName + "失败");
            }
        }
    }

    private void fail() {
        finish(false, null);
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Connecting ends the connect step. A disconnect that comes before any connection
            // counts as a connect failure, while one after it goes to the disconnect listener.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connected = true;
                finish(true, null);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (!connected) {
                    fail();
                } else if (disconnectListener != null) {
                    disconnectListener.onDisconnect(deviceLabel + "连接已断开");
                }
                connected = false;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            finish(status == BluetoothGatt.GATT_SUCCESS, null);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            // The read value reaches the listener as a byte[]. A non-success status gives the
            // failure message instead.
            finish(status == BluetoothGatt.GATT_SUCCESS, c.getValue());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            finish(status == BluetoothGatt.GATT_SUCCESS, c.getValue());
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            finish(status == BluetoothGatt.GATT_SUCCESS, d.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            // Values from characteristics with no stored listener are dropped.
            BleNotifyListener listener = notifyListeners.get(c.getUuid());
            if (listener != null) {
                listener.onNotify(c.getValue());
            }
        }
    };
}
