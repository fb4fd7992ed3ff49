/*
 * Feeds one ListView with product rows drawn from one of four lists, picked by listType: 1 new, 2
 * classify, 3 reclassify, 4 hot. Callers hand in the lists and the type through the setters.
 * getCount and getView then read only the list that matches the current type. getView pulls each
 * bean's fields into a common set of strings and ints and passes them to bindItem, which sets the
 * sold-out badge, title, image, price, descriptor and up to three tags. Only clearItems asks the
 * list to redraw; after a setter the caller must call notifyDataSetChanged itself.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.ClassifyDetailBean;
import meldaria.aye_aye_paste_android.store.bean.HotRecommendBean;
import meldaria.aye_aye_paste_android.store.bean.ProductReclassifyBean;
import meldaria.aye_aye_paste_android.store.bean.StoreRecommendBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevConvertUtils;

import java.util.List;

/**
 * detail: 商城 --- 推荐/分类详情 -- ListView -- 适配器
 */

public class StoreRecommendAdapter extends BaseAdapter {

    /**
     * Used for the badge drawables and the image loader; when it is null, bindItem shows the badge
     * without setting its background.
     */
    private Context context;
    /**
     * Any value outside 1–4 makes getCount return 0, so the list shows no rows.
     */
    private int listType;
    private List<ClassifyDetailBean.ProductDataBean.ProductListBean> classifyList;
    private List<ProductReclassifyBean.ProductDataBean.ProductListBean> reclassifyList;
    private List<StoreRecommendBean.DataBean.NewListBean> newList;
    private List<HotRecommendBean.DataBean> hotList; //热卖
    private String sourceTag;

    public StoreRecommendAdapter(Context context, int listType, String sourceTag) {
        this.context = context;
        this.listType = listType;
        this.sourceTag = sourceTag;
    }

    /**
     * Empties only the list for the current type, in place; because the setters keep the caller's
     * list object, the caller's list is emptied too.
     */
    public void clearItems() {
        switch (listType) {
            case 4:
                if (null != hotList) {
                    hotList.clear();
                }
                break;
            case 3:
                if (null != reclassifyList) {
                    reclassifyList.clear();
                }
                break;
            case 2:
                if (null != classifyList) {
                    classifyList.clear();
                }
                break;
            case 1:
                if (null != newList) {
                    newList.clear();
                }
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the reference as given, with no redraw; a null list simply counts as zero rows.
     */
    public void setClassifyList(List<ClassifyDetailBean.ProductDataBean.ProductListBean> classifyList) {
        this.classifyList = classifyList;
    }

    public void setNewList(List<StoreRecommendBean.DataBean.NewListBean> newList) {
        this.newList = newList;
    }

    public void setHotList(List<HotRecommendBean.DataBean> hotList) {
        this.hotList = hotList;
    }

    public void setReclassifyList(List<ProductReclassifyBean.ProductDataBean.ProductListBean> reclassifyList) {
        this.reclassifyList = reclassifyList;
    }


    /**
     * Switches which list getCount, getItem and getView read; call notifyDataSetChanged afterwards
     * so the rows are rebuilt.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    public int getCount() {
        // A null list yields 0, so the adapter can be attached before any data has been set.
        if (listType == 1) {
            return newList != null ? newList.size() : 0;
        } else if (listType == 2) {
            return classifyList != null ? classifyList.size() : 0;
        } else if (listType == 3) {
            return reclassifyList != null ? reclassifyList.size() : 0;
        } else if (listType == 4) { //热卖
            return hotList != null ? hotList.size() : 0;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // For a type outside 1–4 this falls back to newList.
        if (listType == 4) {
            return hotList.get(position);
        } else if (listType == 3) {
            return reclassifyList.get(position);
        } else if (listType == 2) {
            return classifyList.get(position);
        } else if (listType == 1) {
            return newList.get(position);
        }
        return newList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row inflates the layout and stores its holder in the view tag; a recycled row
        // takes the holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_recommend, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Types 3 and 4 turn their numeric price and product id into strings. Types 2 and 3 parse
        // the stock with DevConvertUtils.toInt and use 0 as the fallback, so stock that cannot be
        // parsed counts as none and shows the sell-out badge.
        if (listType == 4) {
            bindItem(viewHolder, hotList.get(position).getProductName(), hotList.get(position).getProductPic(),
                    String.valueOf(hotList.get(position).getPrice()), hotList.get(position).getTabName(), hotList.get(position).getShowTab(),
                    hotList.get(position).getProductID() + "", hotList.get(position).getIsOff(), hotList.get(position).getStorge()
            );
        } else if (listType == 3) {
            bindItem(viewHolder, reclassifyList.get(position).getProductName(), reclassifyList.get(position).getSmallPic(),
                    String.valueOf(reclassifyList.get(position).getPrice()), reclassifyList.get(position).getTabName(), reclassifyList.get(position).getShowTab(),
                    reclassifyList.get(position).getProductID() + "", reclassifyList.get(position).getIsOff(), DevConvertUtils.toInt(reclassifyList.get(position).getStorge(), 0)
            );
        } else if (listType == 2) {
            bindItem(viewHolder, classifyList.get(position).getProductName(), classifyList.get(position).getSmallPic(),
                    classifyList.get(position).getPrice(), classifyList.get(position).getTabName(), classifyList.get(position).getShowTab(),
                    classifyList.get(position).getProductID(), classifyList.get(position).getIsOff(), DevConvertUtils.toInt(classifyList.get(position).getStorge(), 0)
            );
        } else if (listType == 1) {
            // New-list rows use the title, image URL and click product id in place of the product
            // name, picture and id.
            bindItem(viewHolder, newList.get(position).getTitle(), newList.get(position).getImgUrl(),
                    newList.get(position).getPrice(), newList.get(position).getTabName(), newList.get(position).getShowTab(),
                    newList.get(position).getClickProductID(), newList.get(position).getIsOff(),
                    newList.get(position).getStorge()
            );
        }
        return convertView;
    }

    /**
     * @param isOff   是否下架 1 表示下架
     * @param storage 库存  0 表示售罄
     */
    private void bindItem(ViewHolder viewHolder, String productName, String productPic, String price,
                          String tabName, String showTab, String productId, int isOff, int storage) {
        //设置是否下架 售罄
        if (isOff == 1) {

            // Delisting wins over stock: with isOff 1 the sold_out badge shows even when storage
            // is 5.
            viewHolder.isrSoldOutIv.setVisibility(View.VISIBLE);
            if (null != context) {
                viewHolder.isrSoldOutIv.setBackground(context.getResources().getDrawable(R.drawable.sold_out));
            }

        } else {

            // Only a positive stock hides the badge. For example, isOff 0 with storage 3 hides it,
            // and isOff 0 with storage 0 shows images_sell_out.
            if (storage > 0) {
                // GONE takes the badge out of the layout entirely.
                viewHolder.isrSoldOutIv.setVisibility(View.GONE);

            } else {

                viewHolder.isrSoldOutIv.setVisibility(View.VISIBLE);
                if (null != context) {
                    viewHolder.isrSoldOutIv.setBackground(context.getResources().getDrawable(R.drawable.images_sell_out));
                }
            }
        }

        viewHolder.isrTitleTv.setText(productName);//产品名称
        // The same grey placeholder is passed for both drawable arguments.
        ImageLoader2.getInstance().displayImage(context, productPic, viewHolder.isrIv, R.drawable.placeholder_goods_grey, R.drawable.placeholder_goods_grey, null);//产品图片
        // Products that PriceFormatUtils.isAATProduct picks out get no price at all. Every other
        // product shows "¥" followed by the price as formatted by subZeroAndDot.
        if (PriceFormatUtils.isAATProduct(productId)) {
            viewHolder.isrPriceTv.setVisibility(View.GONE);
        } else {
            viewHolder.isrPriceTv.setVisibility(View.VISIBLE);
            viewHolder.isrPriceTv.setText("¥" + PriceFormatUtils.subZeroAndDot(price));
        }
        // A null or empty tabName hides the descriptor with GONE, so it takes no space.
        if (TextUtils.isEmpty(tabName)) {
            viewHolder.isrDescTv.setVisibility(View.GONE);
        } else {
            viewHolder.isrDescTv.setVisibility(View.VISIBLE);
            viewHolder.isrDescTv.setText(tabName);
        }
        if (TextUtils.isEmpty(showTab)) {
            // Tags use INVISIBLE rather than GONE, so the three tag slots keep their space in the
            // layout.
            viewHolder.isrTagATv.setVisibility(View.INVISIBLE);
            viewHolder.isrTagBTv.setVisibility(View.INVISIBLE);
            viewHolder.isrTagCTv.setVisibility(View.INVISIBLE);
        } else {
            // Java's split drops trailing empty parts. So "A#B" fills tags A and B, "A##C" leaves
            // tag B hidden, "A#" gives just ["A"], and a fourth part or more is ignored.
            String filter[] = showTab.split("#");
            // Tag views past the array length stay hidden.
            viewHolder.isrTagATv.setVisibility(View.INVISIBLE);
            viewHolder.isrTagBTv.setVisibility(View.INVISIBLE);
            viewHolder.isrTagCTv.setVisibility(View.INVISIBLE);
            // Only indexes 0, 1 and 2 map to a tag view, in that order.
            for (int i = 0; i < filter.length; i++) {
                // An empty part, such as the first one in "#B", keeps its tag hidden but still
                // uses up that slot.
                if (TextUtils.isEmpty(filter[i])) {
                    if (i == 0) {
                        viewHolder.isrTagATv.setVisibility(View.INVISIBLE);
                    }
                    if (i == 1) {
                        viewHolder.isrTagBTv.setVisibility(View.INVISIBLE);
                    }
                    if (i == 2) {
                        viewHolder.isrTagCTv.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (i == 0) {
                        viewHolder.isrTagATv.setVisibility(View.VISIBLE);
                        viewHolder.isrTagATv.setText(filter[i]);
                    }
                    if (i == 1) {
                        viewHolder.isrTagBTv.setVisibility(View.VISIBLE);
                        viewHolder.isrTagBTv.setText(filter[i]);
                    }
                    if (i == 2) {
                        viewHolder.isrTagCTv.setVisibility(View.VISIBLE);
                        viewHolder.isrTagCTv.setText(filter[i]);
                    }
                }
            }
        }
    }

    /**
     * Caches one row's views so that recycled rows skip the id lookups; it lives in the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.isr_iv)
        ImageView isrIv;
        @BindView(R.id.isr_desc_tv)
        TextView isrDescTv;
        @BindView(R.id.isr_tag_a_tv)
        TextView isrTagATv;
        @BindView(R.id.isr_tag_b_tv)
        TextView isrTagBTv;
        @BindView(R.id.isr_tag_c_tv)
        TextView isrTagCTv;
        @BindView(R.id.isr_title_tv)
        TextView isrTitleTv;
        @BindView(R.id.isr_price_tv)
        TextView isrPriceTv;
        @BindView(R.id.isr_sold_out_iv)
        ImageView isrSoldOutIv;

        ViewHolder(View view) {
            // Fills every annotated field from the row view; a missing id throws here.
            ButterKnife.bind(this, view);
        }
    }

}
