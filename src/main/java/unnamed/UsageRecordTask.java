/*
 * Records usage per day. On trigger flag 4 it loads the stored record list, updates each record
 * whose timestamp falls on the same day as now, or appends a new record if none does. It then
 * saves the list together with a stored counter raised by one.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.dorvavik.reader.app.StringDecoder;

import java.util.ArrayList;
import java.util.Calendar;

public class UsageRecordTask extends BaseTask {

    public UsageRecordTask(Context context, ReportTask reportTask) {
        super(context, reportTask);

    }

    @Override
    public AppConfig3.ConfigValue getConfigValue() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public int getTriggerFlag() {
        // This value matches the flag that handleEvent checks before updating.
        return 4;
    }

    @Override
    public int getMode() {
        return 3;
    }

    @Override
    protected void handleEvent(ModeFlag intMode) {
        if (intMode.flag == 0x4) {
            updateRecords();
        }
    }

    private void updateRecords() {
        // 当前时间
        long now = System.currentTimeMillis();
        // 上下文引用
        Context context = getContext();
        // 从存储读取当前记录列表
        ArrayList<UsageRecord2> recordList = UsageRecord2.parseRecords(
                PrefsStore.getString(context, StringDecoder.decode(""))
        );
        // 标志位，表示是否需要添加新记录
        boolean needNewRecord = true;

        Calendar cTodayStart = Calendar.getInstance();
        Calendar cReportedTime = Calendar.getInstance();

        // The loop keeps going after a match, so every record that DeviceUtils2.isSameDay matches
        // is updated, not just the first one.
        for (UsageRecord2 record : recordList) {
            if (DeviceUtils2.isSameDay(cTodayStart, cReportedTime, record.getTimestamp(), now)) {

                // 在同一天，检查时间列表大小
                if (record.getTimes().size() < 10) {
                    record.addTime(now);
                }
                // 递增计数
                record.increment();
                // 更新时间戳
                record.setTimestamp(now);
                // 设置标志位
                needNewRecord = false;
            }
        }

        // 如果需要添加新记录，创建一个新记录并添加到列表中
        if (needNewRecord) {
            UsageRecord2 newRecord = new UsageRecord2();
            newRecord.addTime(now);
            newRecord.increment();
            newRecord.setTimestamp(now);
            recordList.add(newRecord);
        }
        String newList = UsageRecord2.serializeRecords(recordList);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), newList);
        // The counter is read, raised by one and then written in the same bundle as the serialized
        // list, so both are saved by a single PrefsStore.putBundle call.
        int mCount = PrefsStore.getInt(context, StringDecoder.decode(""));
        bundle.putInt(StringDecoder.decode(""), mCount+1);
        PrefsStore.putBundle(context, bundle);

    }

}
