/*
 * Loads the emergency contacts through SOSListInteratorImpl, which reports back to this activity
 * through getDataSuccess or getDataFail. Each contact is listed as name and phone. A tap opens SOS
 * with that contact's phone and the location extras this screen was started with.
 */
package business.usual.sos.soslist.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import appdata.BaseActivity;

import base1.SosPersonJson;

import business.usual.sos.soslist.model.SOSListInterator;
import business.usual.sos.soslist.model.SOSListInteratorImpl;
import business.usual.sos.sos.view.SOS;

import com.ixlerix.clientapp.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 紧急联系人（extra lat、lon、address，未定位时没有）：点一位联系人即开始 SOS，录像后拨打他的电话。
 */
@ContentView(R.layout.activity_sos_list)
public class SOSList extends BaseActivity implements SOSListInterator.OnGetDataFinishListener {

    @ViewInject(R.id.sos_list_lv)
    private ListView lv_people;

    /**
     * Kept in the same order as the list rows, so a row's position indexes the contact that was
     * tapped.
     */
    private final List<SosPersonJson.ResultBean> people = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lv_people.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Extras are renamed on the way: lat and lon become latitude and longtitude, and a
                // missing one is sent as 0.
                startActivity(new Intent(SOSList.this, SOS.class)
                        .putExtra("phone", people.get(position).getPhone())
                        .putExtra("address", getIntent().getStringExtra("address"))
                        .putExtra("latitude", getIntent().getDoubleExtra("lat", 0))
                        .putExtra("longtitude", getIntent().getDoubleExtra("lon", 0)));
            }
        });
        new SOSListInteratorImpl().getData(this);
    }

    @Override
    public void getDataSuccess(SosPersonJson json) {
        // Cleared first so that a repeated load replaces the contacts rather than appending to
        // them. A null answer or a null result leaves an empty list.
        people.clear();
        List<String> rows = new ArrayList<>();
        if (json != null && json.getResult() != null) {
            for (SosPersonJson.ResultBean person : json.getResult()) {
                people.add(person);
                rows.add(person.getName() + "  " + person.getPhone());
            }
        }
        lv_people.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /**
     * A failed load changes nothing, so the list stays as last shown, which is empty at first.
     */
    @Override
    public void getDataFail() {
    }
}
