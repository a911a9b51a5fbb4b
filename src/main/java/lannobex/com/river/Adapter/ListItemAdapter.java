/*
 * Feeds a list of feedback beans to a list view, one row per bean showing the report text, a
 * thumbnail and a delete button. The adapter is itself the delete button's click listener and
 * passes the tapped row's position to the ItemClick set through setItemClick. Rows are recycled: a
 * ViewHolder kept in each row view's tag means getView inflates only when no convertView is
 * supplied.
 */
package lannobex.com.river.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lannobex.com.river.R;
import lannobex.com.river.entity.ReqFeedbackBean;
import lannobex.com.river.logic.DrivingRecordLogic;

/**
 * 反馈条目列表，每项带删除按钮
 */
public class ListItemAdapter extends BaseAdapter implements View.OnClickListener {
    private LayoutInflater mInflater;
    /**
     * This is the caller's own list, not a copy, so getCount, getItem and getView all see the
     * caller's later edits once the list view refreshes.
     */
    private final List<ReqFeedbackBean> mItems;
    /**
     * Stays null until setItemClick is called, and onClick calls it directly, so it must be set
     * before any delete button can be tapped.
     */
    private ItemClick itemClick;

    private final Context mContext;

    public ListItemAdapter(Context context, ArrayList<ReqFeedbackBean> items) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflate only for a fresh row; a recycled convertView already carries its ViewHolder in
        // its tag, set below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dialog_imageitems, null);
            TextView content = (TextView) convertView.findViewById(R.id.item_content);
            TextView button = (TextView) convertView.findViewById(R.id.item_delBotton);
            ImageView image = (ImageView) convertView.findViewById(R.id.item_img);
            viewHolder = new ViewHolder();
            viewHolder.setButton(button);
            viewHolder.setContent(content);
            viewHolder.setIcon(image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.getContent().setText(mItems.get(position).getReportContent());
        // Listener and tag are set again on every bind because a recycled button may still hold
        // another row's position, and onClick reads this tag as the row index.
        viewHolder.getButton().setOnClickListener(this);
        viewHolder.getButton().setTag(position);

        // The image field can hold several addresses joined by commas and only the first becomes
        // the thumbnail, e.g. "a.jpg,b.jpg" shows a.jpg.
        String imgStr = mItems.get(position).getReportImg();
        if (!TextUtils.isEmpty(imgStr)) {
            String[] imgUrlArray = imgStr.split(",");
            String imgUrl = imgUrlArray[0];
            Bitmap cache = DrivingRecordLogic.getInstance().getCacheFeedBackImg(imgUrl);
            // A null from the cache lookup falls back to the placeholder, as an empty image field
            // does, so a recycled row never keeps the previous row's bitmap.
            if (cache != null) {
                viewHolder.getIcon().setImageBitmap(cache);
            } else {
                viewHolder.getIcon().setImageResource(R.drawable.zanwu_img);
            }
        } else {
            viewHolder.getIcon().setImageResource(R.drawable.zanwu_img);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position stored in getView, unboxed and forwarded unchanged.
        int position = (int) v.getTag();
        itemClick.onDeleteButtonClick(position);
    }


    class ViewHolder {
        TextView content;
        TextView button;
        ImageView icon;

        public TextView getContent() {
            return content;
        }

        public void setContent(TextView content) {
            this.content = content;
        }

        public TextView getButton() {
            return button;
        }

        public void setButton(TextView button) {
            this.button = button;
        }

        public ImageView getIcon() {
            return icon;
        }


        public void setIcon(ImageView imageView) {
            this.icon = imageView;
        }

    }

    /**
     * Implemented by the list's owner to react to a delete tap on row p.
     */
    public interface ItemClick {
        void onDeleteButtonClick(int p);
    }
}
