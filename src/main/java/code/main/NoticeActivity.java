/*
 * Fetches the notice list and shows each notice's title, description and reformatted date in a
 * vertical list. inits builds the list with an adapter that holds the same ArrayList as the
 * activity, then starts the request. parseJson refills that shared list in place and tells the
 * adapter to redraw. An empty array or a resCode other than "1" leaves the list empty, and the "no
 * data" text is shown. A reply whose top level fails to parse has the same result.
 */
package code.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.InflateNoticeBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class NoticeActivity extends BaseActivity {

    ImageView ivBack;
    RecyclerView rvList;
    TextView tvNoDataFound;
    AdapterNotice adapterNotice;
    /**
     * The adapter holds this list by reference. It must be cleared and refilled in place, never
     * replaced, or the adapter would keep showing the old contents.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        inits();
    }

    private void inits() {

        ivBack = findViewById(R.id.ivBack);
        rvList = findViewById(R.id.rvList);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);

        ivBack.setOnClickListener(v -> onBackPressed());

        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is attached before the request is sent, because parseJson calls
        // notifyDataSetChanged on it.
        adapterNotice = new AdapterNotice(arrayList);
        rvList.setAdapter(adapterNotice);

        hitNoticeListApi();
    }

    private void hitNoticeListApi() {

        WebServices.getApi(mActivity, "https://backend.example/api/GetRequest/NoticeList", true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseJson(jsonObject);
            }

            @Override
            public void OnFail(String message) {
            }
        });
    }

    private void parseJson(JSONObject jsonObject) {

        // Clearing first means a second reply never appends to the first. It also means a reply
        // that fails before the loop ends with an empty list.
        arrayList.clear();

        try {
            JSONObject object = jsonObject.getJSONObject("coinlord");

            if (object.getString("resCode").equals("1")) {
                JSONArray jsonArray = object.getJSONArray("data");

                // getString throws if an item lacks any of the three keys. The loop then stops,
                // and the items added before that one stay in the list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject data = jsonArray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("title", data.getString("title"));
                    map.put("description", data.getString("description"));
                    map.put("addDate", data.getString("addDate"));
                    arrayList.add(map);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs after the catch, so the screen updates even when parsing failed. Example: a
        // "data" array of two notices gives two rows and hides tvNoDataFound.
        adapterNotice.notifyDataSetChanged();
        tvNoDataFound.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class AdapterNotice extends RecyclerView.Adapter<AdapterNotice.MyViewHolder> {
        ArrayList<HashMap<String, String>> data;

        AdapterNotice(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(InflateNoticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.b.tvTitle.setText(data.get(position).get("title"));
            holder.b.tvDescription.setText(data.get(position).get("description"));
            // addDate is stored exactly as received and is only reformatted here, at bind time.
            holder.b.tvDate.setText(AppUtils.changeDateFormat(data.get(position).get("addDate")));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            InflateNoticeBinding b;

            MyViewHolder(InflateNoticeBinding b) {
                super(b.getRoot());
                this.b = b;
            }
        }
    }
}
