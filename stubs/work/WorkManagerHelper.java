// Stands in for WorkManager: keeps the names of the unique work that was cancelled.
package work;

import android.content.Context;

import java.util.ArrayList;

public final class WorkManagerHelper {
    private static WorkManagerHelper instance;
    public final ArrayList<String> cancelledWork = new ArrayList<>();

    public static synchronized WorkManagerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerHelper();
        }
        return instance;
    }

    /**
     * Only records the name; WorkManager cancels the matching work.
     */
    public void cancelUniqueWork(String uniqueWorkName) {
        cancelledWork.add(uniqueWorkName);
    }
}
