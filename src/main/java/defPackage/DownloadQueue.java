/*
 * Process-wide queue that caps running downloads at three. add stores a record in insertion order,
 * and moveToActive starts waiting records in that order until three are active. remove frees a
 * slot and promotes the next record. Every method synchronizes on the single instance, and
 * notifyAll wakes threads waiting on it once both collections are empty.
 */
package defPackage;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class DownloadQueue {
    private final LinkedHashMap<Long, DownloadRecord> entries = new LinkedHashMap<>();
    private final LongSparseArray<DownloadRecord> activeQueue = new LongSparseArray<>();
    private final static DownloadQueue instance = new DownloadQueue();

     static DownloadQueue getInstance(){
        return instance;
    }

    private synchronized void moveToActive(){
        Iterator<Long> iterator = entries.keySet().iterator();
        final ArrayList<Long> transferred = new ArrayList<>();
        while (activeQueue.size()<3 && iterator.hasNext()){
         Long id = iterator.next();
         entries.get(id).start();
         transferred.add(id);
         activeQueue.put(id, entries.get(id));
        }
        for (Long id : transferred){
            entries.remove(id);
        }
    }
    synchronized void add(DownloadRecord record){
     // Duplicates are ignored only while the id is still waiting. An id already moved to
     // activeQueue is no longer in entries, so adding it again queues it a second time.
     if(!entries.containsKey(record.id)){
         entries.put(record.id, record);
       moveToActive();
    }
    }

    synchronized boolean contains(long id){
        return entries.containsKey(id) || activeQueue.indexOfKey(id) >=0;
    }

    synchronized void remove(long id){
        activeQueue.remove(id);
        moveToActive();
        if(activeQueue.size() ==0 && entries.size()==0){
            notifyAll();
        }
    }

}
