/*
 * Manages the check points of one river, whose id and name arrive as intent extras. On start it
 * loads the river's points from the server, and points posted on the Otto bus are applied to the
 * same list, either as an edit of an existing row or as a new one. The list adapter reads and
 * writes the activity's mList directly, so the rows on screen and the data to be saved are one
 * list. Save sends that whole list as JSON and closes the screen on a success code. Once any point
 * has come in from the bus, leaving by the title button or the back key asks for confirmation
 * first.
 */
package lannobex.com.river;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lannobex.com.river.entity.LatLonPointBean;
import lannobex.com.river.entity.RspPointBean;
import lannobex.com.river.entity.RspPointsByRiverIdBean;
import lannobex.com.river.logic.RetrofitLogic;
import lannobex.com.river.util.DrivingRecordTool;
import lannobex.com.river.util.OttoUtil;
import lannobex.com.river.util.ToastUtil;

/**
 * Acts as its own click listener for add, save and the title back button. It is registered on the
 * bus from onCreate to onDestroy, so refreshs receives points only during that span.
 */
public class HeDaoRecordActivity extends Activity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate assigns these fields by id; before that they are null.
     */
    @BindView(R.id.title_btn_left)
    ImageButton mTitleBtnLeft;
    @BindView(R.id.title_comm_btn_left)
    Button mTitleCommBtnLeft;
    @BindView(R.id.title_btn_right)
    ImageButton mTitleBtnRight;
    @BindView(R.id.title_comm_btn_right)
    Button mTitleCommBtnRight;
    @BindView(R.id.title_text_name)
    TextView mTitleTextName;
    @BindView(R.id.hedao_name)
    TextView mHedaoName;
    @BindView(R.id.bt_add)
    Button mBtAdd;
    @BindView(R.id.bt_save)
    Button mBtSave;
    @BindView(R.id.listview)
    ListView mListview;
    /**
     * The one list behind both the display and the save: ListAdapter has no list field, so its
     * setList, its rows and its delete buttons all use this field. After onCreate it is never
     * null, and a successful load swaps in the server's list.
     */
    private List<RspPointsByRiverIdBean.ResponseDataBean> mList = null;

    private AlertDialog.Builder builder;
    /**
     * Null until the first successful load or the first bus point, whichever comes first.
     */
    private ListAdapter mListAdapter;
    /**
     * Set by refreshs on the first incoming point and not cleared in this class, so from then on
     * both exits go through showSimpleDialog.
     */
    private boolean inSave;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView; the layout brings its own title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_he_dao_record);
        ButterKnife.bind(this);
        mTitleTextName.setText("考核点管理");
        mBtAdd.setOnClickListener(this);
        mBtSave.setOnClickListener(this);
        doGetData();
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        mTitleBtnLeft.setOnClickListener(this);
        // This runs after doGetData has enqueued its request, but the callback arrives on the main
        // thread only after onCreate returns. A successful load puts the points added meanwhile
        // in this list ahead of the server's, and setList makes that the list.
        mList = new ArrayList<>();
        // If the extra is missing, the label shows the prefix followed by "null".
        mHedaoName.setText("河道名称："+getIntent().getStringExtra("INTENT_NAME"));
        OttoUtil.getBusInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoUtil.getBusInstance().unregister(this);
    }

    /**
     * Fetches the river's check points by the INTENT_ID extra. Only a body with code "000000" and
     * non-null data changes the list. A non-success code shows a toast with that code, a missing
     * body does nothing, and a network failure shows a toast.
     */
    private void doGetData(){
        RetrofitLogic.getInstance().getService().doFindCheckPointsByRiverId(getIntent().getStringExtra("INTENT_ID")).enqueue(new Callback<RspPointsByRiverIdBean>() {
            @Override
            public void onResponse(Call<RspPointsByRiverIdBean> call, Response<RspPointsByRiverIdBean> response) {
                RspPointsByRiverIdBean  rspPointsByRiverIdBean=response.body();
                if (rspPointsByRiverIdBean!=null){
                    if (rspPointsByRiverIdBean.getRtnCode().equals("000000")){
                        List<RspPointsByRiverIdBean.ResponseDataBean> rspPointsByRiverIdBeans=rspPointsByRiverIdBean.getResponseData();
                        if (rspPointsByRiverIdBeans!=null){
                            // A new adapter is created on each successful load, and setList makes
                            // the points added before it, then the server's, the activity's mList.
                            rspPointsByRiverIdBeans.addAll(0, mList);
                            // Replaces any adapter that refreshs built earlier; both read the same
                            // mList field, so only the adapter object changes.
                            mListAdapter=new ListAdapter(HeDaoRecordActivity.this);
                            mListAdapter.setList(rspPointsByRiverIdBeans);
                            mListview.setAdapter(mListAdapter);
                        }
                    }else {
                        ToastUtil.show(HeDaoRecordActivity.this, "接口异常"+rspPointsByRiverIdBean.getRtnCode());
                    }
                }
            }

            @Override
            public void onFailure(Call<RspPointsByRiverIdBean> call, Throwable t) {
                ToastUtil.show(HeDaoRecordActivity.this, "网络异常");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_add:{
                Intent intent=new Intent(HeDaoRecordActivity.this,MapRecordActivity.class);
                LatLonPointBean latLonPointBean=new LatLonPointBean();
                // -1000 tells refreshs to append a new point; a real row index is never negative.
                latLonPointBean.setPostion(-1000);
                intent.putExtra("INTENT_DATA",latLonPointBean);
                startActivity(intent);
            }break;
            case R.id.title_btn_left:{
                // Unsaved points make the exit wait for the dialog's OK.
                if (inSave){
                    showSimpleDialog();
                    return;
                }
                finish();
            }break;
            case R.id.bt_save:{
                doSaveDate();
            }break;
        }
    }

    @Override
    public void onBackPressed() {
        if (inSave){
            showSimpleDialog();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Builds a new dialog on each call. OK finishes without saving; Cancel or the back key only
     * close it and leave inSave set.
     */
    private void showSimpleDialog(){
        builder = new AlertDialog.Builder(HeDaoRecordActivity.this);
        builder.setIcon(R.drawable.bulb);
        builder.setTitle("提示");
        builder.setMessage("采集点数据还未提交是否现在退出？");
        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which)
                    {
                       finish();
                    }
                });
        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which)
                    {

                    }
                });
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Sends the whole mList as Gson JSON together with the river id. The progress dialog is
     * dismissed on every outcome. Only code "000000" finishes the screen, after a toast of the
     * server's message.
     */
    private void doSaveDate(){
        final ProgressDialog progressDialog =new ProgressDialog(HeDaoRecordActivity.this);
        if (mList!=null){
            progressDialog.show();
            RetrofitLogic.getInstance().getService().doSumbitCheckPoint(getIntent().getStringExtra("INTENT_ID") , new Gson().toJson(mList)).enqueue(new Callback<RspPointBean>() {
                @Override
                public void onResponse(Call<RspPointBean> call, Response<RspPointBean> response) {
                    RspPointBean rspPointBean=response.body();
                    if (rspPointBean!=null){
                        // With a non-success code, or with no body, the screen stays open and says
                        // why.
                        if (rspPointBean.getRtnCode().equals("000000")){
                            ToastUtil.show(HeDaoRecordActivity.this, rspPointBean.getRtnMsg());
                            finish();
                        }else {
                            ToastUtil.show(HeDaoRecordActivity.this, rspPointBean.getRtnMsg());
                        }
                    }else {
                        ToastUtil.show(HeDaoRecordActivity.this, "失败");
                    }
                  progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<RspPointBean> call, Throwable t) {
                    progressDialog.dismiss();
                    ToastUtil.show(HeDaoRecordActivity.this, "失败");
                }
            });
        }
    }

    /**
     * Receives a point posted on the Otto bus and applies it to mList. A position of -1000 appends
     * a new entry; any other position overwrites the fields of the entry at that index, so the
     * index must be valid for mList as it is now, or get throws. For example, position 2 edits the
     * third row, and -1000 adds a row at the end.
     */
    @Subscribe
    public void refreshs(LatLonPointBean latLonPointBean){
        if (latLonPointBean!=null){
            inSave=true;
            // If no load has arrived yet, the adapter shows mList alone; a load that succeeds
            // later still puts these points first.
            if (mListAdapter==null){
                mListAdapter=new ListAdapter(HeDaoRecordActivity.this);
                mListAdapter.setList(mList);
                mListview.setAdapter(mListAdapter);
            }
            if (latLonPointBean.getPostion()!=-1000){
                RspPointsByRiverIdBean.ResponseDataBean responseDataBean=mList.get(latLonPointBean.getPostion());
                // X holds latitude and Y longitude, the same pairing the look button reads back.
                responseDataBean.setCoordinate_X(String.valueOf(latLonPointBean.getLatitude()));
                responseDataBean.setCoordinate_Y(String.valueOf(latLonPointBean.getLongitude()));
                responseDataBean.setPointName(latLonPointBean.getPoiName());
                // An edit also restamps the time with the current moment.
                responseDataBean.setCreate_time(DrivingRecordTool.conversionTime(System.currentTimeMillis()));
                if(mListAdapter!=null){
                    mListAdapter.notifyDataSetChanged();
                }
            }else {
                RspPointsByRiverIdBean.ResponseDataBean responseDataBean=new RspPointsByRiverIdBean.ResponseDataBean();
                responseDataBean.setCoordinate_X(String.valueOf(latLonPointBean.getLatitude()));
                responseDataBean.setCoordinate_Y(String.valueOf(latLonPointBean.getLongitude()));
                responseDataBean.setPointName(latLonPointBean.getPoiName());
                responseDataBean.setCreate_time(DrivingRecordTool.conversionTime(System.currentTimeMillis()));
                if(mListAdapter!=null){
                    // Appending leaves the indices of earlier rows unchanged.
                    mList.add(responseDataBean);
                    mListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Inner, non-static and without a list field: mList here is the activity's field, so setList
     * reassigns the activity's list and the row buttons change it in place.
     */
    private class ListAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;
        public ListAdapter(Context context){
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }
        public void setList(List<RspPointsByRiverIdBean.ResponseDataBean> clist){
            // This assignment decides what doSaveDate will send.
            mList = clist;
            notifyDataSetChanged();
        }
        public List<RspPointsByRiverIdBean.ResponseDataBean> getList(){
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
            // Inflates only when no recycled row is offered; the ViewHolder on the tag saves the
            // view lookups.
            if (view == null){
                view = mInflater.inflate(R.layout.xz_listitem_layout_des, null);
                holder = new ViewHolder();
                holder.hedaox=(TextView) view.findViewById(R.id.hedao_x);
                holder.hedaoY=(TextView) view.findViewById(R.id.hedao_y);
                holder.hedaoname=(TextView) view.findViewById(R.id.hedao_title);
                holder.del=(Button) view.findViewById(R.id.bt_del);
                holder.look=(Button) view.findViewById(R.id.bt_look);
                view.setTag(holder);
            } else {
                holder = (ViewHolder)view.getTag();
            }

            // An empty field clears its text, so a recycled row keeps none of the previous row's.
            RspPointsByRiverIdBean.ResponseDataBean responseDataBean = mList.get(position);
            if (responseDataBean != null) {
                String coordinate_X = responseDataBean.getCoordinate_X();
                if (!TextUtils.isEmpty(coordinate_X))
                    holder.hedaox.setText("纬度：" + coordinate_X);
                else holder.hedaox.setText("");
                String pointName = responseDataBean.getPointName();
                if (!TextUtils.isEmpty(pointName))
                    holder.hedaoname.setText("位置：" + pointName);
                else holder.hedaoname.setText("");
                String coordinate_Y = responseDataBean.getCoordinate_Y();
                if (!TextUtils.isEmpty(coordinate_Y))
                    holder.hedaoY.setText("经度：" + coordinate_Y);
                else holder.hedaoY.setText("");
                // Listeners are set on every getView call, so a recycled row acts on its current
                // position. Delete removes the entry from mList directly and leaves inSave
                // unchanged.
                holder.del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mList.remove(position);
                        // This redraw rebinds every row, so the positions captured for rows after
                        // the removed one shift down by one.
                        notifyDataSetChanged();
                    }
                });
                holder.look.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(HeDaoRecordActivity.this,MapRecordActivity.class);
                        LatLonPointBean latLonPointBean=new LatLonPointBean();
                        // The row index goes out as the position, so refreshs later edits this
                        // same entry.
                        latLonPointBean.setPostion(position);
                        RspPointsByRiverIdBean.ResponseDataBean responseDataBean = mList.get(position);
                        // Each coordinate must parse as a double; parseDouble throws on null,
                        // empty or non-numeric text.
                        latLonPointBean.setLatitude(Double.parseDouble(responseDataBean.getCoordinate_X()));
                        latLonPointBean.setLongitude(Double.parseDouble(responseDataBean.getCoordinate_Y()));
                        latLonPointBean.setPoiName(responseDataBean.getPointName());
                        intent.putExtra("INTENT_DATA",latLonPointBean);
                        startActivity(intent);
                    }
                });
            }

            return  view;
        }
        class ViewHolder {
            TextView hedaoname;
            TextView hedaox;
            TextView hedaoY;
            Button del;
            Button look;
        }
    }
}
