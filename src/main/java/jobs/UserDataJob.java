package jobs;

import com.soltator.workers.DownloadUserWineDataWorker;

/** Refreshes the signed-in user's wines in the database (as background work that waits for the network). */
public class UserDataJob implements Runnable {
    @Override
    public void run() {
        DownloadUserWineDataWorker.enqueue();
    }
}
