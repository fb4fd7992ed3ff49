/*
 * Feeds a RecyclerView with one row per device from the list handed to the constructor. Each row
 * shows the device name and a code line, and a tap on the row's edit icon passes that row's device
 * to the callback. The adapter stores the caller's list reference, so getItemCount and
 * onBindViewHolder read whatever that list holds when the RecyclerView asks for them.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.device.bean.DeviceListBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import java.util.List;

public class MyDeviceAdapter extends RecyclerView.Adapter<MyDeviceAdapter.MyDeviceViewHolder> {


    private Context context;

    /**
     * Not copied, so the caller and the adapter share one list; it must not be null, because
     * getItemCount calls size on it.
     */
    private List<DeviceListBean.DeviceBean> devices;

    /**
     * May be null; in that case taps on the edit icon are ignored.
     */
    private DevClickCallback<DeviceListBean.DeviceBean> callback;

    public MyDeviceAdapter(Context context, List<DeviceListBean.DeviceBean> devices, DevClickCallback<DeviceListBean.DeviceBean> callback) {
        this.context = context;
        this.devices = devices;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull MyDeviceViewHolder holder, int i) {
        final DeviceListBean.DeviceBean device = devices.get(i);
        // Builds the code line from the device number, adding a second line with the authorization
        // key only when tenantKey is not empty. For example, deviceNo "A1" with an empty key gives
        // one line ending in A1, and key "K9" adds a line ending in K9. A null deviceNo prints as
        // the text null.
        holder.vidCodeTv.setText("设备号：" + device.deviceNo + (DevStringUtils.isNotEmpty(device.tenantKey) ?  "\n授权码：" + device.tenantKey : ""));
        holder.vidNameTv.setText(device.deviceName);
        // A new listener is set on every bind, which replaces the one left from the device this
        // recycled holder showed before. The final device local is what the listener captures.
        holder.vidEditIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onClick(device);
                }
            }
        });
    }

    @NonNull
    @Override
    public MyDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent supplies the layout params, while attachToRoot false leaves adding
        // the row to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_my_device, viewGroup, false);
        return new MyDeviceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    protected class MyDeviceViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.vid_code_tv)
        TextView vidCodeTv;
        @BindView(R.id.vid_name_tv)
        TextView vidNameTv;
        @BindView(R.id.vid_edit_iv)
        ImageView vidEditIv;

        public MyDeviceViewHolder(View itemView) {
            super(itemView);

            // Fills the three annotated fields from itemView through the holder's ViewBinding
            // class. The returned Unbinder is not kept, so the fields stay set for the holder's
            // whole life.
            ButterKnife.bind(MyDeviceViewHolder.this, itemView);
        }
    }
}
