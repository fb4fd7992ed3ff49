/*
 * Lists the user's packages under a single header row, and each package row has a cover, a name
 * and a delete button. Row 0 is a header TextView whose text depends on whether the list is empty,
 * and rows 1..n map to packages 0..n-1. Deletion runs through helper classes. DeleteClickListener
 * shows the shared progress dialog and starts a DeletePackageTask, which clears files, preferences
 * and cache rows through cacheDao. The task then messages the handler, and DeleteResultHandler
 * broadcasts the removal, updates packages and dismisses the dialog. Package rows are built in
 * code and reused through a PackageItemHolder tag.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.emoji.detail.DrawableFactory;
import app.sticker.StringProvider;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import data.Emoji;
import data.EmojiPackage;

import java.util.List;

/***
 * 我的页面表情包列表的适配adapter
 * */

public class MyEmojiPackageAdapter extends BaseAdapter {
	/**
	 * These fields are package-private so the listeners, task and handler in this package can
	 * reach them directly.
	 */
	Context context;
	/**
	 * The delete helpers read this list by row index, and the handler removes from it on its
	 * looper; setPackages replaces it as a whole.
	 */
	List<EmojiPackage> packages;
	/**
	 * One dialog for every row: DeleteClickListener shows it and DeleteResultHandler dismisses it.
	 */
	ProgressDialog progressDialog;
	EmojiCacheDao cacheDao;

	/**
	 * Sends a local broadcast with action "notification_package" that carries the removed id and
	 * the package itself, so in-process receivers can drop it too. The package goes in as a
	 * Serializable extra.
	 */
	final void sendPackageChangeBroadcast(String packageId, EmojiPackage pkg) {
		Intent intent = new Intent("notification_package");
		intent.putExtra("notification_package", "1");
		intent.putExtra("packagechange_action", "packagechange_action_remove");
		intent.putExtra("packagechange_content", packageId);
		intent.putExtra("packagechange_package", pkg);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	/**
	 * Removes each emoji's code from the SDK's shared keyword map, skipping codes that are not
	 * present. It is called from DeletePackageTask on its background thread.
	 */
	final void removeEmojiKeywords(List<Emoji> emojis) {
		for (Emoji emo : emojis) {
			if (BQMMSdkManager.getInstance().getEmojiKeywords().get(emo.getEmoCode()) != null) {
				BQMMSdkManager.getInstance().getEmojiKeywords().remove(emo.getEmoCode());
			}
		}
	}

	/**
	 * This field initializer runs during construction, so the handler binds to the looper of the
	 * thread that builds the adapter. Building the adapter on a thread without a looper would
	 * throw.
	 */
	@SuppressLint("HandlerLeak") Handler handler = new DeleteResultHandler(this);

	/**
	 * The same context builds the rows, hosts the progress dialog and starts the detail screen.
	 */
	public MyEmojiPackageAdapter(List<EmojiPackage> packages, Context context) {
		super();
		this.context = context;
		this.packages = packages;
		this.cacheDao = EmojiCacheDao.getInstance();
		this.progressDialog = new ProgressDialog(this.context);
		progressDialog.setMessage(ResourceHelper.getFormattedString("bqmm_delete_package_text", StringProvider.strings.deletingPackageText));
		// Touches outside the dialog do not cancel it, so it stays up until the delete result
		// arrives.
		progressDialog.setCanceledOnTouchOutside(false);
	}

    /**
     * Replaces the list reference, not its contents, and redraws. The delete helpers read this
     * field when they run, so they see the new list.
     */
    public void setPackages(List<EmojiPackage> packages) {
        this.packages = packages;
        this.notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		// One extra row holds the header: 3 packages give a count of 4, and an empty list still
		// shows the header alone.
		return packages.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Indexes packages directly; getView shifts the position down by one before calling this,
		// so callers pass package indices.
		return packages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
        // Two view types keep the header's TextView from being recycled into package rows, and the
        // other way round.
        return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // The header row is built once as a plain TextView; when recycled, only its text is
        // refreshed.
        if (position == 0) {
            if (convertView == null) {
                TextView tv = new TextView(context);
                tv.setPadding(0, DensityUtils.dpToPx(20), 0,
                        DensityUtils.dpToPx(10));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tv.setTextColor(0xffbcbcbc);
                // With no packages the header shows the empty-state text in place of the list
                // title.
                if (packages.size() == 0) {
                    tv.setText(StringProvider.strings.emptyPackagesText);
                } else {
                    tv.setText(StringProvider.strings.myPackagesText);
                }
                return tv;
            }
            if (packages.size() == 0) {
                ((TextView)convertView).setText(StringProvider.strings.emptyPackagesText);
            } else {
                ((TextView)convertView).setText(StringProvider.strings.myPackagesText);
            }
            return convertView;
        }
        // Converts a list position to a package index: position 3 binds packages.get(2).
        position -= 1;
        EmojiPackage pkg = (EmojiPackage) getItem(position);
        View result = convertView;
        PackageItemHolder holder = null;
        if (convertView == null) {
            holder = new PackageItemHolder(this);

            RelativeLayout mainlistitem = new RelativeLayout(context);
            result = mainlistitem;
    		result.setBackgroundColor(0xffffffff);
    		result.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    		holder.layout = mainlistitem;
    		
    		LinearLayout item = new LinearLayout(context);
    		// A fixed id lets the divider be placed below this row through a RelativeLayout rule.
    		item.setId(1);
    		item.setGravity(Gravity.CENTER_VERTICAL);
    		RelativeLayout.LayoutParams lilayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    		// Aligning to both the left and right edges stretches the row across the parent's
    		// width.
    		lilayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    		lilayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    		lilayout.addRule(RelativeLayout.CENTER_VERTICAL);
    		item.setLayoutParams(lilayout);
    		
    		ImageView image = new ImageView(context);
            //此处用的保证用dp转px的方法
    		int padding = DensityUtils.dpToPx(5);
    		int width = DensityUtils.dpToPx(50);
    		// The cover is a 50dp square with a 5dp margin above and below.
    		ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(width, width);
    		params.setMargins(0, padding, 0, padding);
    		image.setLayoutParams(params);
    		holder.image = image;

    		item.addView(image);
    		
    		TextView name = new TextView(context);
    		name.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
    		name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    		name.setTextColor(0xff303030);
    		name.setSingleLine(true);
    		name.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    		android.widget.LinearLayout.LayoutParams textlayoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    		// Weight 1 lets the name fill the space between the cover and the button; it stays on
    		// one line and is ellipsized at the end.
    		textlayoutparams.weight = 1;
    		textlayoutparams.setMargins(padding, padding, padding, padding);
    		name.setLayoutParams(textlayoutparams);
    		holder.title = name;
    		
    		item.addView(name);

    		Button button = new Button(context);
    		button.setText(StringProvider.strings.deleteText);
    		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            button.setPadding(0, 0, 0, 0);
    		button.setTextColor(ResourceHelper.getColor("bqmm_delete_button_text_color", 0xffe98182));
    		button.setBackgroundColor(ResourceHelper.getColor("bqmm_delete_button_background_color", 0x00000000));
    		// This drawable replaces the background color set on the line above, so the
    		// DrawableFactory background is what shows.
    		button.setBackgroundDrawable(DrawableFactory.createDeleteButtonBackground());
    		button.setGravity(Gravity.CENTER);
    		button.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(65), DensityUtils.dpToPx(35)));
    		holder.deleteButton = button;
    		item.addView(button);
    		mainlistitem.addView(item);
    		
    		
    		TextView split = new TextView(context);
    		
    		RelativeLayout.LayoutParams splitlayoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
    		// The 1px full-width divider sits directly under the row, anchored by the id set on
    		// item.
    		splitlayoutparams.addRule(RelativeLayout.BELOW, item.getId());
    		split.setBackgroundColor(0xffbcbcbc);
    		split.setLayoutParams(splitlayoutparams);
    		holder.divider = split;
    		
    		mainlistitem.addView(split);
    		result.setTag(holder);
    		
        } else {
            holder = (PackageItemHolder) result.getTag();
        }
        // Binding runs for new and recycled rows alike, so a reused row always shows this
        // package's cover and name.
        ImageLoader2.with(holder.image).placeholderByName("bqmm_ui_image_bg").load(pkg.getCover());

        if (pkg.getName() != null) {
            holder.title.setText(pkg.getName());
        } else {
            holder.title.setText("");
        }
        // New listeners are attached on each bind, so a recycled row acts on its current package
        // index and package, not the ones it was built for.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        holder.layout.setOnClickListener(new PackageClickListener(this, pkg));
        // 最后一项不显示分割线
        if (position == packages.size() - 1) {
            // With 3 packages, index 2 is last and its divider is hidden; indices 0 and 1 show
            // theirs.
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return result;
    }

}
