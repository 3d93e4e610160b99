/*
 * Android entry activity that builds the project by reflection in onCreate and hands itself to
 * lancer(), so each creation of the activity makes a fresh project.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's launcher activity: it builds the project class it names and starts it in itself.
 */
public abstract class WDAbstractLanceur extends Activity {

    public abstract Class<? extends WDProjet> getClasseProjet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WDProjet projet;
        try {
            // Needs a no-argument constructor the launcher can reach; a missing or inaccessible
            // one surfaces as the IllegalStateException below.
            projet = getClasseProjet().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The project class cannot be built.", e);
        }
        projet.lancer(this);
    }
}
