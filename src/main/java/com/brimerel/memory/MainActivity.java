/*
 * Main screen with a bottom bar of four tabs; tapping one recolours the bar and swaps the fragment
 * shown in fragment_content. Fragments are created the first time their tab is chosen and are
 * afterwards hidden and shown, never replaced, so each one keeps its state. currentId records the
 * selected tab, and changeSelect and changeFragment run only when it changes. For the activity's
 * life, a broadcast helper shows or hides a no-network banner and a network-state service runs;
 * both are started in initUI and stopped in onDestroy. Pressing back twice within two seconds
 * exits.
 */
package com.brimerel.memory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brimerel.memory.UI.Fragment.FoundFragment;
import com.brimerel.memory.UI.Fragment.HomeFragment;
import com.brimerel.memory.UI.Fragment.info.InfoFoodFragment;
import com.brimerel.memory.UI.Fragment.info.InfoNewsFragment;
import com.brimerel.memory.utils.NetWorkUtils.MyNetworkStateService;
import com.brimerel.memory.utils.NetWorkUtils.NetworkBroadcastReceiverHelper;

public class MainActivity extends FragmentActivity {
    private TextView text_home, text_video, text_mine,text_topic;

    private FragmentTransaction transaction;


    private FragmentManager manager;
    /**
     * Each fragment field stays null until its tab is first chosen; changeFragment and
     * hideFragments test it for null to choose between add and show or hide.
     */
    private HomeFragment homeFragment;
    private InfoNewsFragment infoFragment;
    private InfoFoodFragment mineFragment;
    private LinearLayout Lin_home, Lin_video, Lin_topic, Lin_mine;

    /**
     * Pairs by tab: Lin_home with home and text_home, Lin_video with environment and text_video,
     * Lin_topic with city and text_topic, Lin_mine with mine and text_mine.
     */
    private ImageView home, environment, city, mine;
      private FoundFragment foundFragment;

    /**
     * Starts at Lin_home to match the home fragment added in onCreate, so tapping the home tab
     * first does nothing.
     */
    private int currentId = R.id.Lin_home;


    private View mViewNoNetwork;
    private NetworkBroadcastReceiverHelper mNetworkBroadcastReceiverHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved fragments are not restored: the tab fields below start empty on every
        // create, so restored fragments would stay on screen beside a new home fragment.
        super.onCreate(null);
        setContentView(R.layout.activity_main);

        // initUI must run first because it assigns home and text_home, which the next two lines
        // use.
        initUI();
        // Highlights the home tab directly because changeSelect is not called at start.
        text_home.setTextColor(getResources().getColor(R.color.tab_font_chose));
        home.setSelected(true);
        //首页碎片
       homeFragment=new HomeFragment();
       // homeFragment is assigned before it is added, so changeFragment later finds it non-null
       // and shows it instead of adding a second copy.
       getSupportFragmentManager().beginTransaction().add(R.id.fragment_content,homeFragment).commit();

    }


    /**
     * mViewNoNetwork is looked up before registerBroadcast because both listener callbacks change
     * its visibility.
     */
    public void initUI() {

        //监测网络状态
        mViewNoNetwork = findViewById(R.id.include_main_network);
        // 注册网络变化
        registerBroadcast();
        // 开启后台服务监听网络变化
        Intent intents = new Intent(this, MyNetworkStateService.class);
        // Paired with stopService in onDestroy.
        startService(intents);

        //底栏
        home = (ImageView) findViewById(R.id.tab_img_home);
        environment = (ImageView) findViewById(R.id.tab_img_environment);
        city = (ImageView) findViewById(R.id.tab_img_city);
        mine = (ImageView) findViewById(R.id.tab_img_my);
        text_home = (TextView) findViewById(R.id.text_home);
        text_video = (TextView) findViewById(R.id.text_video);
        text_topic = (TextView) findViewById(R.id.text_topic);
        text_mine = (TextView) findViewById(R.id.text_mine);
        Lin_home = (LinearLayout) findViewById(R.id.Lin_home);
        Lin_video = (LinearLayout) findViewById(R.id.Lin_video);
        Lin_topic=(LinearLayout)findViewById(R.id.Lin_topic);
        Lin_mine=(LinearLayout)findViewById(R.id.Lin_mine);

        // One shared listener serves all four tabs and tells them apart by the clicked view's id.
        Lin_home.setOnClickListener(tabClickListener);
        Lin_video.setOnClickListener(tabClickListener);
        Lin_topic.setOnClickListener(tabClickListener);
        Lin_mine.setOnClickListener(tabClickListener);


    }

    /**
     * 重置颜色
     */
    public void resetTabs() {

        // Clears every tab first so that changeSelect only has to highlight one.
        home.setSelected(false);
        text_home.setTextColor(getResources().getColor(R.color.tab_font_defaut));
        environment.setSelected(false);
        text_video.setTextColor(getResources().getColor(R.color.tab_font_defaut));
        city.setSelected(false);
        text_topic.setTextColor(getResources().getColor(R.color.tab_font_defaut));
        mine.setSelected(false);
        text_mine.setTextColor(getResources().getColor(R.color.tab_font_defaut));

    }

    /**
     * 颜色切换
     */
    private void changeSelect(int resId) {
        resetTabs();
        // Expects the id of one of the four tab layouts; any other id leaves every tab in its
        // default colour.
        switch (resId) {
            case R.id.Lin_home:

                home.setSelected(true);
                text_home.setTextColor(getResources().getColor(R.color.tab_font_chose));

                break;
            case R.id.Lin_video:

                environment.setSelected(true);
                text_video.setTextColor(getResources().getColor(R.color.tab_font_chose));

                break;

            case R.id.Lin_topic:

                city.setSelected(true);
                text_topic.setTextColor(getResources().getColor(R.color.tab_font_chose));
                break;
            case R.id.Lin_mine:

                mine.setSelected(true);
                text_mine.setTextColor(getResources().getColor(R.color.tab_font_chose));
                break;
            default:
                break;

        }
    }

    /**
     * 底栏按钮的监听事件
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the tab that is already selected skips both the recolouring and the fragment
            // transaction.
            if (v.getId() != currentId) {
                // 颜色切换
                changeSelect(v.getId());
                //切换碎片
                changeFragment(v.getId());
                // Updated only after both switches, so the next tap compares against the tab now
                // shown.
                currentId = v.getId();
            }
        }
    };

    //动态切换碎片
    private void changeFragment(int id) {

        // Hides every existing fragment, then adds or shows the chosen one, all in one commit. For
        // example, the first tap on Lin_topic from home hides home and adds a FoundFragment, and a
        // later tap on Lin_home hides both and shows home again.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        if (id == R.id.Lin_home) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.fragment_content, homeFragment);
            } else {
                transaction.show(homeFragment);
            }

        } else if (id == R.id.Lin_video) {
            if (infoFragment == null) {
                infoFragment = new InfoNewsFragment();
                transaction.add(R.id.fragment_content, infoFragment);
            } else {
                transaction.show(infoFragment);
            }
        } else if (id == R.id.Lin_topic) {
            if (foundFragment == null) {
                foundFragment = new FoundFragment();
                transaction.add(R.id.fragment_content, foundFragment);
            } else {
                transaction.show(foundFragment);
            }

        } else if (id == R.id.Lin_mine) {
            if (mineFragment == null) {
                mineFragment = new InfoFoodFragment();
                transaction.add(R.id.fragment_content, mineFragment);
            } else {
                transaction.show(mineFragment);
            }

        }
        transaction.commit();
    }

    /**
     * Also hides the fragment about to be shown; the show in the same transaction makes it visible
     * again.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (infoFragment != null) {
            transaction.hide(infoFragment);
        }
        if (foundFragment != null) {
            transaction.hide(foundFragment);
        }
        if (mineFragment!= null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * 定义点击返回键时间值
     */
    long currentTime = 0;

    /**
     * 两次点击返回键退出应用程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // currentTime starts at 0, so the first press always shows the toast. A press at t
            // shows the toast and sets currentTime to t; a second press at t+1500 exits, while a
            // second press at t+2500 shows the toast again and restarts the window.
            if (System.currentTimeMillis() - currentTime > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                currentTime = System.currentTimeMillis();
            } else {
                this.finish();
                System.exit(0);
            }
            // The back key is consumed in both branches, so the default back handling never runs
            // here.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made from initUI, then stops the service started there.
        unregisterBroadcast();
        // 停止网络变化监听的服务
        Intent intents = new Intent(this, MyNetworkStateService.class);
        stopService(intents);
    }

    /**
     * 注册网络变化的广播接收者
     */
    private void registerBroadcast() {
        mNetworkBroadcastReceiverHelper = new NetworkBroadcastReceiverHelper(this,
                new NetworkBroadcastReceiverHelper.OnNetworkStateChangedListener() {

                    @Override
                    public void onConnected() {
                        // Hide the banner when connected and show it when the connection drops.
                        mViewNoNetwork.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDisConnected() {
                        mViewNoNetwork.setVisibility(View.VISIBLE);
                    }
                });
        // Paired with unregisterBroadcast in onDestroy.
        mNetworkBroadcastReceiverHelper.register();
    }

    /**
     * 销毁网络变化广播接收者
     */
    private void unregisterBroadcast() {
        mNetworkBroadcastReceiverHelper.unregister();
    }


}
