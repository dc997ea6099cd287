package zq;

import com.soltator.workers.DownloadUserWineDataWorker;

/** Sets a new account up on this device: its wines are downloaded into the database. */
public class UserSetupJob implements Runnable {
    @Override
    public void run() {
        DownloadUserWineDataWorker.enqueue();
    }
}
