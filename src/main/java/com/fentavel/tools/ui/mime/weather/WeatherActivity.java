/*
 * Shows a weather screen for the position passed in the Latitude and Longitude intent extras. The
 * nearest city is looked up in the bundled city CSV, and its id is used to request daily, hourly
 * and air-quality forecasts through WeatherFacade. Each result is stored with Paper, and a
 * main-looper Handler is messaged to redraw the views (0 for daily, 1 for hourly, 2 for air). On
 * the next visit the daily and hourly data are read back from Paper instead of fetched, if the
 * stored daily update time contains today's date. The daily, hourly and chart fields are shared
 * between the callbacks, the handler and the read methods.
 */
package com.fentavel.tools.ui.mime.weather;

import app.weather.sdk.core.WeatherFacade;
import app.recipe.ingredients.Ingredients;
import app.recipe.ingredients.Sections;
import app.recipe.measure.Lang;
import app.recipe.measure.UnitSystem;
import app.recipe.steps.Instructions;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.fentavel.tools.databinding.ActivityWeatherBinding;
import com.fentavel.tools.entity.WeatherData;
import com.fentavel.tools.ui.adapter.WeatherAdapter;
import com.fentavel.tools.ui.adapter.WeatherBottomAdapter;
import com.fentavel.tools.ui.adapter.WeatherTopAdapter;
import com.fentavel.tools.utils.GPSUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.IBaseView;
import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.wyjw.dashizhiyiban.R;

import io.paperdb.Paper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeatherActivity extends BaseActivity<ActivityWeatherBinding, BasePresenter> implements IBaseView {

    /**
     * Created only in setBottom, so showData must not run before setBottom.
     */
    private WeatherAdapter adapter;
    private RecyclerView recycler_view;
    private BottomSheetBehavior<View> behavior;
    private LinearLayout chou_ti_id;
    /**
     * Backing list for the bottom-sheet adapter, replaced wholesale by showData.
     */
    private List<WeatherData> list = new ArrayList<>();
    /**
     * Filled in initView; readWeather24H reads index 3, so it needs at least four entries by then.
     */
    private String[] province;
    /**
     * Set by the daily network callback or loaded from Paper in readWeather; null until one of
     * those runs.
     */
    Ingredients weatherDailyBeans;
    /**
     * Set from Paper in initWeather or by the hourly callback; readWeather24H shows a toast
     * instead of rendering while it is null.
     */
    Sections weatherHourlyBeans;
    Message msg;
    /**
     * The three chart lists are index-aligned, one entry per forecast day, appended by readWeather
     * and handed to wdvShow.
     */
    List<Integer> listTempMax = new ArrayList<>();
    List<Integer> listTempMin = new ArrayList<>();
    List<String> listDays = new ArrayList<>();
    /**
     * Bound to the main looper, so every view update triggered by a network callback runs on the
     * main thread. The message code picks which read method renders.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // 更新界面
                readWeather();
                // The chart reads the lists that readWeather has just filled, so setData must
                // follow it; postInvalidate then asks for a redraw.
                binding.wdvShow.setData(listTempMax, listTempMin, listDays);
                binding.wdvShow.postInvalidate();
            } else if (msg.what == 1) {
                // 更新界面
                readWeather24H();
            } else if (msg.what == 2) {
                // 更新界面
                String result = Paper.book().read("getAir5D");
                binding.tvQualityTop.setText(result);
            }
        }
    };

    @SuppressWarnings("all")
    private int getIcon(String tag, int isDAY) {
        // Unmatched tags keep this default. isDAY equal to 1 selects the first image set, and any
        // other value selects the _s set.
        int resImg = isDAY==1 ? R.mipmap.iv_weather1 : R.mipmap.iv_weather_s1;
        // Switching on a null String throws NullPointerException, so tag must be non-null. For
        // example, tag "305" with isDAY 0 falls into the 305–318 group and returns iv_weather_s5.
        switch (tag) {
            case "100":
            case "150":
                resImg = isDAY==1 ? R.mipmap.iv_weather8 : R.mipmap.iv_weather_s8;
                break;

            case "101":
            case "103":
            case "151":

            case "153":
                resImg = isDAY==1 ? R.mipmap.iv_weather2 : R.mipmap.iv_weather_s2;
                break;

            case "300":
            case "301":
            case "302":
            case "303":
            case "304":
            case "350":
            case "351":
                resImg = isDAY==1 ? R.mipmap.iv_weather4 : R.mipmap.iv_weather_s4;
                break;
            case "305":
            case "306":
            case "307":
            case "308":
            case "309":
            case "310":
            case "311":
            case "312":
            case "313":
            case "314":
            case "315":
            case "316":
            case "317":
            case "318":
                resImg = isDAY==1 ? R.mipmap.iv_weather5 : R.mipmap.iv_weather_s5;
                break;

            case "400":
            case "401":
            case "402":
            case "403":
            case "404":
            case "405":
            case "406":
            case "407":
            case "408":
            case "409":
            case "410":
            case "456":
            case "457":
            case "499":
                resImg = isDAY==1 ? R.mipmap.iv_weather3 : R.mipmap.iv_weather_s3;
                break;

            case "500":
            case "501":
            case "502":
            case "503":
            case "504":
            case "505":
            case "506":
            case "507":
            case "508":
            case "509":
            case "510":
            case "511":
            case "512":
            case "513":
            case "514":
            case "515":
            case "900":
                resImg = isDAY==1 ? R.mipmap.iv_weather6 : R.mipmap.iv_weather_s6;
                break;

            case "901":
                resImg = isDAY==1 ? R.mipmap.iv_weather7 : R.mipmap.iv_weather_s7;
                break;

            default:
                break;
        }
        return resImg;
    }

    @Override
    public void bindEvent() {
        // Registers this activity as the listener, so back taps reach onClickCallback.
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Read before initWeather, because the hourly render reads province[3] for the location
        // line.
        province = GPSUtils.getInstance(mContext).getProvince();
        initWeather();
        // Stored air text is shown at once; the request then brings the current one.
        String result = Paper.book().read("getAir5D");
        if (result!=null && result.length()>0){
            binding.tvQualityTop.setText(result);
        }
        initAir();
    }

    private void initAir() {
        // getNowCityId(0) reads the city CSV again on each call, so this request repeats the
        // lookup initWeather already did.
        WeatherFacade.getAirForecast(this, getNowCityId(0), Lang.ZH_HANS, new WeatherFacade.AirForecastCallback() {
            @Override
            public void onSuccess(Instructions instructions) {
                Log.i("initAir 获取天气空气质量:", "initAir onSuccess5: " + new Gson().toJson(instructions));
                // Only the first day's category is kept, so the response needs at least one day or
                // get(0) throws.
                Paper.book().write("getAir5D", instructions.getDays().get(0).getCategory());
                msg = new Message();
                msg.what = 2;
                mHandler.sendMessage(msg);
            }
            @Override
            public void onError(Throwable e) {
                Log.i("WeatherActivity", "initAir onError: " + e);
            }
        });
    }

    /**
     * 获取当前城市的天气数据
     */
    private void initWeather() {
        // Today as yyyy-MM-dd, compared by substring with the stored daily update time to decide
        // whether the cache is from today.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date(System.currentTimeMillis());
        String timeNow=df.format(now);
        String timeData = Paper.book().read("getWeather7D_Day");
        Log.i("timeData",timeData+"\t现在时间:"+timeNow);
        String id = getNowCityId(0);
        weatherHourlyBeans=Paper.book().read("getWeather24H");

        // The hourly data has no timestamp of its own. It is fetched again when it is missing from
        // Paper or when the daily stamp is absent or not from today, so both caches expire
        // together.
        if (weatherHourlyBeans==null || timeData==null || !timeData.contains(timeNow) ) {
            WeatherFacade.getHourlyForecast(this, id, Lang.ZH_HANS, UnitSystem.METRIC, new WeatherFacade.HourlyWeatherCallback() {
                @Override
                public void onSuccess(Sections hourly) {
                    weatherHourlyBeans = hourly;
                    Paper.book().write("getWeather24H",weatherHourlyBeans);
                    Log.i("getWeather24H 获取天气:", "getWeather24H onSuccess24: " + new Gson().toJson(weatherHourlyBeans));
                    msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onError(Throwable e) {
                    Log.i("OnResultWeatherHourlyListener", "OnResultWeatherHourlyListener onError: " + e);
                }
            });
        } else {
            readWeather24H();
        }


        // On a same-day cache hit the daily views are built at once from Paper. Otherwise a fetch
        // stores the data and its update time, and message 0 renders it later.
        if (timeData!=null && timeData.contains(timeNow)){
            readWeather();
            binding.wdvShow.setData(listTempMax, listTempMin, listDays);
            binding.wdvShow.postInvalidate();
        }else {
            WeatherFacade.getDailyForecast(this, id, Lang.ZH_HANS, UnitSystem.METRIC, new WeatherFacade.DailyWeatherCallback() {
                @Override
                public void onSuccess(Ingredients daily) {
                    weatherDailyBeans = daily;
                    Paper.book().write("getWeather7D",weatherDailyBeans);
                    // This update-time string is what the next run searches for today's date, so
                    // the cache check works only if it includes the date in yyyy-MM-dd form.
                    Paper.book().write("getWeather7D_Day",weatherDailyBeans.getRecipe().getUpdateTime());
                    Log.i("WeatherActivity 获取天气:", "getWeather onSuccess2: " + new Gson().toJson(weatherDailyBeans));
                    msg = new Message();
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onError(Throwable e) {
                    Log.i("WeatherActivity", "getWeather onError: " + e);
                }
            });
        }

    }

    private void initWeather24H() {
        WeatherFacade.getHourlyForecast(this, getNowCityId(0), Lang.ZH_HANS, UnitSystem.METRIC, new WeatherFacade.HourlyWeatherCallback() {
            @Override
            public void onSuccess(Sections hourly) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Builds the daily views. The field is set by the network callback; on the cached path it is
     * still null, so the data is read from Paper. getTempMin and getTempMax are shown as the low
     * and high °C and must parse as integers for Integer.valueOf.
     */
    private void readWeather() {
        // On the cached path no callback has set the field, so it is loaded here. The stored
        // object must exist or getDays below throws.
        if (weatherDailyBeans==null){
            weatherDailyBeans=Paper.book().read("getWeather7D");
        }
        Log.i("WeatherActivity 存储天气:", "getWeather onSuccess2: " + new Gson().toJson(weatherDailyBeans));
        List<Ingredients.Ingredient> days = weatherDailyBeans.getDays();
        List<String> titles = new ArrayList<>();
        List<String> contexts = new ArrayList<>();
        List<String> describes = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            titles.add(days.get(i).getDate());
            icons.add(getIcon(days.get(i).getIconCode(), 0));
            // The range text and the chart values come from the same min/max strings, so each must
            // be an integer string for Integer.valueOf, or it throws NumberFormatException.
            contexts.add(days.get(i).getTempMin()+"°C~"+days.get(i).getTempMax()+"°C");
            describes.add(days.get(i).getTextDay());
            listTempMin.add(Integer.valueOf(days.get(i).getTempMin()));
            listTempMax.add(Integer.valueOf(days.get(i).getTempMax()));
            // When getDate is in yyyy-MM-dd form, substring(8) keeps only the two-digit day; for
            // example, a date ending in "-07" gives "07" as the chart label.
            listDays.add(days.get(i).getDate().substring(8));
        }
        // The headline shows the first day's high and low, and it is skipped when the list is
        // empty.
        if (days.size() > 0) {
            binding.textView24.setText(MessageFormat.format("最高{0}℃  最低{1}℃", days.get(0).getTempMax(), days.get(0).getTempMin()));
        }
        List<String> titles2;
        // At most the first three titles go to the adapter, while contexts, describes and icons
        // keep every day.
        titles2 = titles.size() > 3 ? titles.subList(0, 3) : titles;
        WeatherBottomAdapter bottomAdapter = new WeatherBottomAdapter(mContext, R.layout.item_weather_bottom_list, titles2, contexts, describes, icons);
        LinearLayoutManager intr = new LinearLayoutManager(mContext);
        intr.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvWeatherDay7.setLayoutManager(intr);
        binding.rvWeatherDay7.setAdapter(bottomAdapter);

    }

    private void readWeather24H() {
        if (weatherHourlyBeans==null){
            ToastUtil.show("24小时数据读取失败");
        }else {
            //系统时间
            SimpleDateFormat df = new SimpleDateFormat("HH");
            Date now = new Date(System.currentTimeMillis());
            // This is the hour after the current one. For example, at 14:xx nowTime is 15 and
            // timeD is "15"; at 08:xx it is "09" and at 23:xx "00", as the headings write them.
            int nowTime = Integer.valueOf(df.format(now))+1;
            String timeD=String.format("%02d", nowTime % 24);
            List<Sections.Section> widgets = weatherHourlyBeans.getHours();
            List<String> titles = new ArrayList<>();
            List<String> contexts = new ArrayList<>();
            List<Integer> icons = new ArrayList<>();
            boolean addIs=false;
            for (int i = 0; i < widgets.size(); i++) {
                // Characters 11–12 of getTime are taken as the hour, which assumes a time string
                // with the hour at that position, like yyyy-MM-ddTHH.
                Log.i("weatherHourlyBeans","time:"+timeD+"\t"+widgets.get(i).getTime().substring(11,13));
                // Both strings are two characters, so contains acts as equality here. addIs
                // latches: once the next hour is found, every later entry is shown too; if no
                // entry matches, the lists stay empty and the top views are left unchanged.
                if(timeD.contains(widgets.get(i).getTime().substring(11,13))){
                    addIs=true;
                }
                if (addIs){
                    // The first shown hour is labelled "现在" and also fills the large temperature,
                    // day icon and location line. Later hours are labelled with their hour and
                    // "时".
                    if (titles.size()<1){
                        titles.add("现在");
                        binding.tvLimitTop.setText(widgets.get(i).getTemp()+"°C");
                        binding.ivWeatherTop.setImageResource(getIcon(widgets.get(i).getIconCode(), 1));
                        binding.tvDw.setText(MessageFormat.format("{0} {1} | {2}", province[3], getNowCityId(1),widgets.get(i).getText()));
                    }else {
                        titles.add(widgets.get(i).getTime().substring(11,13)+"时");
                    }
                    icons.add(getIcon(widgets.get(i).getIconCode(), 0));
                    contexts.add(widgets.get(i).getTemp()+"°C");
                }
            }
            WeatherTopAdapter topAdapter = new WeatherTopAdapter(mContext, R.layout.item_weather_top_list, titles, contexts, icons);
            LinearLayoutManager intr = new LinearLayoutManager(mContext);
            intr.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.rvHour.setLayoutManager(intr);
            // Ten dp converted to pixels, used as the right-hand gap after each hour item.
            int itemPading = ConvertUtils.dp2px(10);
            binding.rvHour.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = itemPading;
                }
            });
            binding.rvHour.setAdapter(topAdapter);
        }

    }

    @Nullable
    private String getNowCityId(int style) {
        Intent intent = getIntent();
        String Latitude = intent.getStringExtra("Latitude");
        String Longitude = intent.getStringExtra("Longitude");
        if (Latitude==null || Latitude.length()<1 || Longitude==null || Longitude.length()<1){
            finish();
            return "";
        }
        AssetManager assetManager = getAssets();             //获取assets资源管理器
        InputStreamReader reader = null;                      //通过管理器打开文件并读取
        String lineTxt = null;
        String lineThis = null;
        try {
            reader = new InputStreamReader(assetManager.open("China-City-List-latest.csv"));
            BufferedReader br = new BufferedReader(reader);
            // The header row is read and discarded so that only data rows are parsed.
            br.readLine();//去掉标题
            String strL;
            double latitudeTop = 1;
            double longitudeTop = 1;
            while ((strL = br.readLine()) != null) {
                // The latitude field is located relative to the "Asia/Shanghai" column. Rows
                // without it fall back to the position just after the first ",,". A row with
                // neither ends the scan, so later rows are never read.
                int index=strL.indexOf("Asia/Shanghai");
                if (index<=0){
                    index=strL.indexOf(",,");
                    if (index<=0){
                        break;
                    }else{
                        index=index+2;
                    }
                }
                // Latitude is the field after the next comma from that index, and longitude the
                // field after that; indexEnd2 falls back to the line end when longitude is the
                // last field.
                int indexStart = strL.indexOf(",", index) + 1;
                int indexEnd = strL.indexOf(",", indexStart);
                int indexStart2 = indexEnd + 1;
                int indexEnd2 = strL.indexOf(",", indexStart2);
                indexEnd2 = indexEnd2 > 0 ? indexEnd2 : strL.length();
                String latitude = strL.substring(indexStart, indexEnd);
                String longitude = strL.substring(indexStart2, indexEnd2);
                // A non-numeric field or extra throws NumberFormatException, which the IOException
                // catch below does not handle.
                double latitudeN = Double.valueOf(latitude);
                double longitudeN = Double.valueOf(longitude);
                double latitudeThis = Double.valueOf(Latitude);
                double longitudeThis = Double.valueOf(Longitude);
                // A row is kept if it beats the current best on at least one axis and also on the
                // summed distance. The best starts at 1 and 1, so rows more than 1 degree off on
                // both axes are never picked. Example: at (30.5, 114.3), a row at (30.6, 114.1)
                // gives 0.1 and 0.2, sum 0.3 < 2, and becomes best. A row with diffs 0.02 and 0.2
                // then wins (0.22 < 0.3). One with 0.5 and 0.05 passes the first test (0.05 < 0.2)
                // but loses on sum (0.55).
                if (Math.abs(latitudeThis - latitudeN) < latitudeTop || Math.abs(longitudeThis - longitudeN) < longitudeTop) {
                    if ((Math.abs(latitudeThis - latitudeN) + Math.abs(longitudeThis - longitudeN)) < (latitudeTop + longitudeTop)) {
                        latitudeTop = Math.abs(latitudeThis - latitudeN);
                        longitudeTop = Math.abs(longitudeThis - longitudeN);
                        lineThis = strL;     //查询经纬度存在的行
                    }
                }
            }
            if (style == 0) {
                if (lineThis != null && lineThis.length()>0){
                    lineThis=lineThis.substring(0, lineThis.indexOf(","));
                    lineTxt = lineThis;             //获得城市id
                }else {
                    // With no row within range, a fixed id is returned so the forecast requests
                    // still get an id.
                    return "101250107";
                }
            } else if (style == 1) {
                if (lineThis != null && lineThis.length()>0){
                    // Cuts the line one character before "CN,China" to drop the separating comma,
                    // then keeps the last remaining field. indexOf returning -1 would make this
                    // substring throw, so matched lines must contain that text.
                    lineThis=lineThis.substring(0, lineThis.indexOf("CN,China")-1);
                    Log.i("lineThis:",lineThis);
                    lineThis=lineThis.substring(lineThis.lastIndexOf(",")+1);
                    lineTxt = lineThis;
                }else {
                    // With no row within range, a fixed name is shown instead.
                    return "北京";
                }
            } else {
                return lineThis;
            }
            Log.i("查询到:", lineTxt);
            return lineTxt;
        } catch (IOException e) {
            // After a read failure the method falls through and returns lineThis, which is null
            // unless a row matched before the failure.
            e.printStackTrace();
        } finally {
            // Closing the reader also releases the asset stream underneath the BufferedReader.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return lineThis;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set through the base class helper rather than setContentView, which makes
        // binding available to the other methods.
        setDataBindingLayout(R.layout.activity_weather);
    }

    /**
     * Sizes the drawer container to 60% of the screen height and the collapsed peek to 30%; on a
     * 2000-pixel-tall screen that is 1200 and 600 pixels. The slide callback only logs the offset.
     */
    private void setBottom() {
        chou_ti_id = findViewById(R.id.chou_ti_id);
        ViewGroup.LayoutParams layoutParams = chou_ti_id.getLayoutParams();
        //设置高度为屏幕的0.6
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        chou_ti_id.setLayoutParams(layoutParams);
        behavior = BottomSheetBehavior.from(binding.bottomSheet);
        //计算出peekHeight
        int peekHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.3);
        //peek高度就是自定义的高度
        behavior.setPeekHeight(peekHeight);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@androidx.annotation.NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@androidx.annotation.NonNull View bottomSheet, float slideOffset) {
                Log.d("BottomSheetDemo", "slideOffset:" + slideOffset);
            }
        });
        recycler_view = findViewById(R.id.recycler_view);
        adapter = new WeatherAdapter(mContext, list, R.layout.item_weather);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_view.setAdapter(adapter);
        recycler_view.addItemDecoration(new ItemDecorationPading(16));
    }

    private void setMainData(WeatherData weatherData) {
        // Each field of the given item is written straight to its text view.
        binding.tvWd.setText(weatherData.getTem() + "°C");
        binding.tvTq.setText(weatherData.getWea_day());
        binding.tvFl.setText(weatherData.getWin_speed());
        binding.tvSs.setText(weatherData.getHumidity());
        binding.tvKqzl.setText(weatherData.getAir_level());
        binding.tvZwx.setText(weatherData.getUvDescription());
        String weaImg = weatherData.getWea_img();
        // Unlisted wea_img keys change nothing, leaving the previous image in place; a null key
        // throws NullPointerException.
        switch (weaImg) {
            case "yun":
            case "wu":
            case "shachen":
            case "yin":
                binding.ivTq.setImageResource(R.mipmap.aa_tq_dy_r);
                break;
            case "qing":
                binding.ivTq.setImageResource(R.mipmap.aa_tq_q_r);
                break;
            case "yu":
            case "lei":
                binding.ivTq.setImageResource(R.mipmap.aa_tq_yu);
                break;
            case "bingbao":
            case "xue":
                binding.ivTq.setImageResource(R.mipmap.aa_tq_xue);
                break;
            default:
        }
    }

    public void showData(List<WeatherData> list) {
        if (list != null) {
            // The first item fills the header, so a non-null list must also be non-empty or get(0)
            // throws.
            setMainData(list.get(0));
            this.list.clear();
            this.list.addAll(list);
            // The local copy and the adapter are both refreshed from the same incoming list.
            adapter.addAllAndClear(list);
        }
    }
}
