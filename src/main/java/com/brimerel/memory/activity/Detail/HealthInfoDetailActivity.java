/*
 * Shows one health-news detail page in a WebView and lets the user share it. The Id and title come
 * from the intent bundle "name". The Id drives an asynchronous Retrofit request, whose response
 * fills the title, thumbnail, URL and description fields. The share button builds its payload from
 * those fields, so the payload only holds real values once the response has arrived. The share
 * board reports its outcome through umShareListener. onActivityResult passes results back into the
 * share library so it can finish the share flow.
 */
package com.brimerel.memory.activity.Detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.Model.HealthInfoDetailModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthInfodetailService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HealthInfoDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView infodetail_head_title;

    private ImageView btn_back;
    private ImageView btn_share;
    private WebView health_info_webview;

    /**
     * Filled in onCreate by initPlatforms with every SHARE_MEDIA value except GENERIC.
     */
    public ArrayList<SnsPlatform> platforms = new ArrayList<>();

    String infodetailtitle;
    String infodetailimg;
    String infodetailurl;
    String infodetaicommon;

    String title;
    int Id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_info_detail);
        initView();
        initListener();
        // Runs after initView, so the detail request has already been queued before the platform
        // list is built.
        initPlatforms();
    }

    private void initView() {
        Bundle bundle=getIntent().getBundleExtra("name");
        Id = bundle.getInt("Id");
        title=bundle.getString("title");

        infodetail_head_title=(TextView)findViewById(R.id.infodetail_head_title);
        infodetail_head_title.setText(title);
        btn_back=(ImageView)findViewById(R.id.infodetail_btn_back);
        btn_share=(ImageView)findViewById(R.id.infodetail_btn_share);
        health_info_webview=(WebView)findViewById(R.id.health_info_webview);

        news();
    }

    private void initListener() {
        btn_back.setOnClickListener(this);
        btn_share.setOnClickListener(this);
    }
    /**
     * Same fetch-and-load flow as the other detail screens, except that it also keeps a
     * description and an image prefix for sharing.
     */
    private void news() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("http://www.tngou.net/").build();
        HealthInfodetailService healthInfodetailService = retrofit.create(HealthInfodetailService.class);
        Call<HealthInfoDetailModel> Call1 = healthInfodetailService.getResult(Id);
        Call1.enqueue(new Callback<HealthInfoDetailModel>() {
            @Override
            public void onResponse(Call<HealthInfoDetailModel> call, Response<HealthInfoDetailModel> response) {
                if (response.isSuccessful())
                {
                    infodetailtitle=response.body().getTitle();
                    // The image path in the response is relative, so it is appended to a fixed
                    // image-host prefix; for example, a path "/a.jpg" becomes that prefix followed
                    // by "/a.jpg".
                    infodetailimg="http://tnfs.tngou.net/image"+response.body().getImg();
                    infodetailurl=response.body().getUrl();
                    // The description becomes the share text built in onClick.
                    infodetaicommon=response.body().getDescription();

                    health_info_webview.loadUrl(infodetailurl);
                    health_info_webview.setWebViewClient(new WebViewClient()
                    {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Keeps clicked links inside this WebView rather than handing them to
                            // another app.
                            view.loadUrl(url);		return true;
                        }
                    });
                    WebSettings settings=health_info_webview.getSettings();
                    settings.setJavaScriptEnabled(true);
                    // Cached content is preferred, and the network is used only when there is no
                    // cached copy.
                    health_info_webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
            }

            @Override
            public void onFailure(Call<HealthInfoDetailModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.infodetail_btn_back:
                finish();
                break;
            case R.id.infodetail_btn_share:
                // The shared link is the article URL from the response, with the title, thumbnail
                // and description attached to it.
                UMWeb web = new UMWeb(infodetailurl);
                web.setTitle(infodetailtitle);//标题
                web.setThumb(new UMImage(this, infodetailimg));  //缩略图
                web.setDescription(infodetaicommon);//描述
                // The board offers only these six targets, and the chosen target's result comes
                // back through umShareListener.
                new ShareAction(this).setDisplayList(
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .open();
                break;
            default:
                break;
        }
    }
    private void initPlatforms() {
        for (SHARE_MEDIA e:SHARE_MEDIA.values()){
            // Values are compared by their string form, and only GENERIC is skipped.
            if (!e.toString().equals(SHARE_MEDIA.GENERIC.toString())){
                platforms.add(e.toSnsPlatform());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here lets the share library receive results returned by the external app the
        // user shared through.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.d("result","onActivityResult");
    }

    /**
     * Created as a field initializer, so it exists before any share click can use it.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat","platform"+platform);

            // The toast shows the platform's toString followed by a fixed success message.
            Toast.makeText(HealthInfoDetailActivity.this,platform + " 分享成功啦",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(HealthInfoDetailActivity.this,platform + " 分享失败啦",Toast.LENGTH_SHORT).show();
            // A Throwable is not always supplied, so its message is logged only when one is
            // present.
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancelled share gets its own toast, separate from the one for errors.
            Toast.makeText(HealthInfoDetailActivity.this,platform + " 分享取消了",Toast.LENGTH_SHORT).show();
        }
    };

}
