package adventure;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.databasemanager.models.UserAdventure;

/** An adventure's page: its cover, and the vote shown until the user votes. */
public class AdventureDetailActivity extends AppCompatActivity {
    public ImageView coverImage;
    public View voteView;
    public UserAdventure userAdventure;
    public boolean votingVisible;

    public void setVotingVisible(boolean visible) {
        votingVisible = visible;
    }
}
