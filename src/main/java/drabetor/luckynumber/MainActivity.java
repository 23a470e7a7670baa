/*
 * Shows the app's menu screen and wires its two buttons, each starting another screen through an
 * explicit intent. Nothing here finishes the menu, so it stays on the back stack under the screen
 * it opens.
 */
package drabetor.luckynumber;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Main menu: Play opens the roulette screen, Help the help screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button play = (Button) findViewById(R.id.play);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context only supplies the package for the explicit intent; the
                // target class alone picks the screen.
                startActivity(new Intent(getApplicationContext(), ActivityPlay.class));
            }
        });

        Button help = (Button) findViewById(R.id.help);
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ActivityHelp.class));
            }
        });
    }
}
