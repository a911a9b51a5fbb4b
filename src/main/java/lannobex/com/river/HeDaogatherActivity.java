/*
 * Serves as the home screen: it shows the user's name and a fixed role label, loads the river
 * reaches for the account's town code, and lists each reach with its river name and collected
 * point count. The first load and each pull-down refresh both go through doGetData, which ends the
 * refresh animation on every outcome. A row's view button opens HeDaoRecordActivity with that
 * river's id and name as extras. The back key is ignored; the exit button removes the stored user
 * and returns to login.
 */
package lannobex.com.river;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lannobex.com.river.entity.RspReachListByTownCode;
import lannobex.com.river.logic.AccoutLogic;
import lannobex.com.river.logic.RetrofitLogic;

public class HeDaogatherActivity extends Activity {

    @BindView(R.id.title_btn_left)
    ImageButton mTitleLeft;
    @BindView(R.id.title_text_name)
    TextView mTitleName;
    @BindView(R.id.title_comm_btn_right)
    Button mTitleCommBtnRight;
    @BindView(R.id.main_today_record)
    TextView mMainTodayRecord;
    @BindView(R.id.main_uncomplete)
    TextView mMainUncomplete;
    @BindView(R.id.xz_hedao_list)
    ListView mXzHedaoList;
    @BindView(R.id.xz_hedao_refreshview)
    XRefreshView mXzHedaoRefreshView;

    /**
     * Passed to the refresh view as its last refresh time; nothing in this class updates it.
     */
    public static long lastRefreshTime;
    private ArrayList<Object> mXunhelists;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_he_daogather);
        ButterKnife.bind(this);
        mXunhelists = new ArrayList<Object>();
        mTitleLeft.setVisibility(View.GONE);
        mTitleName.setText("龙岩河长制");
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        // The same view as mTitleCommBtnRight, looked up again and turned into a transparent exit
        // button.
        Button btn = (Button) findViewById(R.id.title_comm_btn_right);
        btn.setBackgroundColor(Color.TRANSPARENT);
        btn.setVisibility(View.VISIBLE);
        btn.setText("退出");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored user is removed only when an id exists. The login screen opens either
                // way, and finish takes this screen off the back stack.
                String userId=AccoutLogic.getInstance().getUserId();
                if (!TextUtils.isEmpty(userId)){
                    AccoutLogic.getInstance().delUser(userId);
                }
                startActivity(new Intent(HeDaogatherActivity.this,LoginActivity.class));
                finish();
            }
        });
        // The initial load runs without the pull animation, since auto refresh is off; later loads
        // come from onRefresh.
        doGetData();
        mXzHedaoRefreshView.setPullRefreshEnable(true);  //设置可刷新
        mXzHedaoRefreshView.setPullLoadEnable(false);  //设置不加载更多

        mXzHedaoRefreshView.restoreLastRefreshTime(lastRefreshTime);  //设置刷新时间
        mXzHedaoRefreshView.setMoveHeadWhenDisablePullRefresh(true);//设置允许在不能下拉刷新时移动Header
        mXzHedaoRefreshView.setAutoRefresh(false); //设置不自动刷新
        // Only pull-down refresh is wired; loading more is disabled above, so onLoadMore stays
        // empty.
        mXzHedaoRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                doGetData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
        // Looks up the display name for the current user id; the second line is a fixed role
        // label.
        mMainTodayRecord.setText(AccoutLogic.getInstance().getUserName(AccoutLogic.getInstance().getUserId()));
        mMainUncomplete.setText("乡镇河道管理员");
    }

    /**
     * Loads the reaches for the account's town code. With a success code and data, a new adapter
     * replaces the list; otherwise the old rows stay and no message is shown. Both stop calls run
     * on every reply and on failure, so the pull header never keeps spinning.
     */
    private void doGetData(){
        RetrofitLogic.getInstance().getService().doGetReachListByTownCode(AccoutLogic.getInstance().getTownCode()).enqueue(new Callback<RspReachListByTownCode>() {
            @Override
            public void onResponse(Call<RspReachListByTownCode> call, Response<RspReachListByTownCode> response) {
                RspReachListByTownCode rspReachListByTownCode=response.body();
                if (rspReachListByTownCode!=null && rspReachListByTownCode.getRtnCode().equals("000000")){
                    List<RspReachListByTownCode.ResponseDataBean> responseDataBeans=rspReachListByTownCode.getResponseData();
                    if (responseDataBeans!=null){
                        ListAdapter listAdapter=new ListAdapter(HeDaogatherActivity.this);
                        listAdapter.setList(responseDataBeans);
                        mXzHedaoList.setAdapter(listAdapter);
                    }
                }
                mXzHedaoRefreshView.stopLoadMore();
                mXzHedaoRefreshView.stopRefresh();
            }

            @Override
            public void onFailure(Call<RspReachListByTownCode> call, Throwable t) {
                mXzHedaoRefreshView.stopLoadMore();
                mXzHedaoRefreshView.stopRefresh();
            }
        });
    }

    /**
     * Ignores the back key, so this screen can only be left through the exit button.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Unlike the record screen's adapter, this one keeps its own list, which setList replaces
     * whole on each successful load.
     */
    private class ListAdapter extends BaseAdapter {
        private List<RspReachListByTownCode.ResponseDataBean> mList = null;
        private Context mContext;
        private LayoutInflater mInflater;
        public ListAdapter(Context context){
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }
        public void setList(List<RspReachListByTownCode.ResponseDataBean> clist){
            mList = clist;
            notifyDataSetChanged();
        }
        public List<RspReachListByTownCode.ResponseDataBean> getList(){
            return mList;
        }
        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }
        @Override
        public Object getItem(int position) {
            return mList != null ? mList.get(position) : null;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            if (view == null){
                // Rows are inflated only when no recycled view is offered; the ViewHolder on the
                // tag saves the lookups.
                view = mInflater.inflate(R.layout.xz_listitem_layout, null);
                holder = new ViewHolder();
                holder.hedaoName=(TextView) view.findViewById(R.id.hedao_name);
                holder.num=(TextView) view.findViewById(R.id.hedao_num);
                holder.add=(Button) view.findViewById(R.id.bt_add);
                holder.look=(Button) view.findViewById(R.id.bt_look);
                view.setTag(holder);
            } else {
                holder = (ViewHolder)view.getTag();
            }

            // Like the other screen's adapter, an empty field clears its text, so a recycled row
            // shows no stale values.
            final RspReachListByTownCode.ResponseDataBean responseDataBean = mList.get(position);
            if (responseDataBean != null) {
                String riverName = responseDataBean.getRiverName();
                if (!TextUtils.isEmpty(riverName))
                    holder.hedaoName.setText("河道名称：" + riverName);
                else holder.hedaoName.setText("");
                // The count is shown as the server sends it, without parsing.
                String pointCount = responseDataBean.getPointCount();
                if (!TextUtils.isEmpty(pointCount))
                    holder.num.setText("以采集坐标：" + pointCount+"个");
                else holder.num.setText("");

                // The listener is rebound on each getView and closes over this row's bean, so a
                // recycled row opens the river it now shows. The extras are the ones
                // HeDaoRecordActivity reads for its request and its title.
                holder.look.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(HeDaogatherActivity.this,HeDaoRecordActivity.class);
                        intent.putExtra("INTENT_ID",responseDataBean.getRiverBaseinfoId());
                        intent.putExtra("INTENT_NAME",responseDataBean.getRiverName());
                        startActivity(intent);
                    }
                });
            }

            return  view;
        }

        class ViewHolder {
            TextView hedaoName;
            TextView zhongdian;
            TextView qidian;
            TextView num;
            Button add;
            Button look;
        }
    }
}
