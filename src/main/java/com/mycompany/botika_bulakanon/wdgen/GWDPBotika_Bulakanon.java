/*
 * Holds the project-wide setup for an Android app that runs on the WDJava runtime. The constructor
 * records the singleton, sets the project language and colour palette, and registers the home
 * window. trtInitProjet then creates the global myCrud variable. declarerRessources links image
 * paths to drawable resources and registers the custom fonts. The getters return fixed settings
 * for names, date and time masks, currency and behaviour flags. WDLanceur tells the launcher which
 * project class to build, and BootReceiver starts that launcher from a broadcast.
 */
package com.mycompany.botika_bulakanon.wdgen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mycompany.botika_bulakanon.R;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class GWDPBotika_Bulakanon extends WDProjet {

    /**
     * Set by the constructor to the most recently built project object, and null until one has
     * been built.
     */
    private static GWDPBotika_Bulakanon ms_instance;

    /**
     * Holds the unallocated reference until trtInitProjet replaces it, so code that reads it
     * before initialisation sees that reference and not an integer.
     */
    public static WDObjet vWD_myCrud=WDVarNonAllouee.ref;

    public GWDFWIN_Home mWD_WIN_Home = new GWDFWIN_Home();

    /**
     * Returns null if no GWDPBotika_Bulakanon has been constructed yet.
     */
    public static GWDPBotika_Bulakanon getInstance() {
        return ms_instance;
    }

    public GWDPBotika_Bulakanon() {
        // Set before the calls below, so getInstance already returns this object while the window
        // and settings are being registered.
        ms_instance = this;

        setLangueProjet(new int[]{2}, new int[]{0}, 2, false);
        setPaletteCouleurGabarit(new int[]{16024898, 3227602, 42738, 5214221, 11099384, 12084626, 12012126, 10855829, 6639172, 3684408, 0});

        // Registers the window field under the name "WIN_Home", so the runtime's name and the Java
        // field point to the same window object.
        ajouterFenetre("WIN_Home",mWD_WIN_Home);
    }

    public GWDFWIN_Home getWIN_Home() {
        // Every access through this getter runs checkOuverture on the window before the window is
        // returned.
        mWD_WIN_Home.checkOuverture();
        return mWD_WIN_Home;
    }

    @Override
    public void trtInitProjet() {
        // The new WDEntier4 is stored in the static field and then registered under "myCrud", so
        // the field and the global name share one object.
        vWD_myCrud = new WDEntier4();
        super.ajouterVariableGlobale("myCrud",vWD_myCrud);

    }

    @Override
    public int getInfoPlateforme(EWDInfoPlateforme eInfo) {
        // Stays 0 for any value not listed, so unlisted platform details come back as 0, the same
        // result HAUTEUR_BARRE_BAS gives explicitly.
        int r = 0;
        switch(eInfo) {
            case DPI_ECRAN :
                r = 160;
                break;
            case HAUTEUR_ACTION_BAR :
                r = 48;
                break;
            case HAUTEUR_BARRE_BAS :
                r = 0;
                break;
            case HAUTEUR_BARRE_SYSTEME :
                r = 25;
                break;
            case HAUTEUR_BARRE_TITRE :
                r = 25;
                break;
            case HAUTEUR_ECRAN :
                r = 650;
                break;
            case LARGEUR_ECRAN :
                r = 360;
                break;
        }
        return r;
    }

    @Override
    protected void declarerRessources() {
        // Each call pairs a source file path with a drawable resource id. Only this entry uses a
        // selector drawable and has a suffix after the file name.
        super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\BOTIKA BULAKANON\\TEMPLATES\\WM\\250 PHOENIX\\PHOENIX_BREAK_PICT.PNG?E2_4O",R.drawable.phoenix_break_pict_6_selector,"");
        super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\BOTIKA BULAKANON\\IMAGES\\DELET.PNG",R.drawable.delet_5,"");
        super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\BOTIKA BULAKANON\\IMAGES\\BACK.PNG",R.drawable.back_4,"");
        super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\BOTIKA BULAKANON\\IMAGES\\ADD.PNG",R.drawable.add_3,"");
        super.ajouterFichierAssocie("C:\\My Mobile Projects\\Botika Bulakanon\\Images\\logo.png",R.drawable.logo_2,"");

        // Several files share one family name: "Ubuntu Light" is registered with four files and
        // "Ubuntu" with four more.
        super.ajouterPolicePerso("Ubuntu Light","ubuntu_m_3.ttf",0);
        super.ajouterPolicePerso("Ubuntu Light","ubuntu_li_3.ttf",0);
        super.ajouterPolicePerso("Ubuntu Light","ubuntu_l_3.ttf",0);
        super.ajouterPolicePerso("Ubuntu Condensed","ubuntu_c_3.ttf",0);
        super.ajouterPolicePerso("Ubuntu","ubuntu_ri_3.ttf",0);
        super.ajouterPolicePerso("Ubuntu","ubuntu_r_3.ttf",0);
        super.ajouterPolicePerso("Ubuntu","ubuntu_bi_3.ttf",0);
        super.ajouterPolicePerso("Ubuntu","ubuntu_b_3.ttf",0);
        super.ajouterPolicePerso("Ubuntu Light","ubuntu_mi_3.ttf",0);
    }

    @Override
    public String getAdresseEmail() {
        return "";
    }

    @Override
    public String getFichierWDM() {
        return null;
    }

    @Override
    public String getFormatMasqueDate() {
        return "YYYY-MM-DD";
    }

    @Override
    public String getFormatMasqueHeure() {
        return "HH:MM";
    }

    @Override
    public int getIdIconeApplication() {
        // Uses the same drawable that declarerRessources registers for logo.png.
        return R.drawable.logo_2;
    }

    @Override
    public int getIdNomApplication() {
        return R.string.app_name;
    }

    @Override
    public String getJourSemaine() {
        // Seven semicolon-separated names that start at Monday, and the month list below follows
        // the same format.
        return "Monday;Tuesday;Wednesday;Thursday;Friday;Saturday;Sunday";
    }

    @Override
    public String getMoisAnnee() {
        return "January;February;March;April;May;June;July;August;September;October;November;December";
    }

    @Override
    public String getMotDePasseAnalyse() {
        return "";
    }

    @Override
    public String getNomAPK() {
        return "Botika Bulakanon";
    }

    @Override
    public String getNomAnalyse() {
        return "botika_bulakanon";
    }

    @Override
    public String getNomConfiguration() {
        return "Android application";
    }

    @Override
    public String getNomProjet() {
        return "Botika Bulakanon";
    }

    @Override
    public String getNomSociete() {
        return "Example Company";
    }

    @Override
    public int getNombreDecimaleMonetaire() {
        // Used with the "." decimal separator, the "," thousands separator and the "PH " symbol
        // below, which ends in a space.
        return 2;
    }

    @Override
    public String getPackageRacine() {
        return "com.mycompany.botika_bulakanon";
    }

    @Override
    public String getSeparateurDecimaleMonetaire() {
        return ".";
    }

    @Override
    public String getSeparateurMillierMonetaire() {
        return ",";
    }

    @Override
    public String getSymboleMonetaire() {
        return "PH ";
    }

    @Override
    public String getVersionApplication() {
        return "0.0.1.0";
    }

    @Override
    public boolean isActiveThemeMaterialDesign() {
        return true;
    }

    @Override
    public boolean isAffectationTableauParCopie() {
        return true;
    }

    @Override
    public boolean isAssistanceAutoHFActive() {
        return true;
    }

    @Override
    public boolean isCreationAutoFichierDonnees() {
        return true;
    }

    @Override
    public boolean isIgnoreErreurCertificatHTTPS() {
        return false;
    }

    @Override
    public boolean isModeAnsi() {
        return false;
    }

    @Override
    public boolean isModeGestionFichierMultiUtilisateur() {
        return true;
    }

    @Override
    public boolean isUniteAffichageLogique() {
        return false;
    }

    public static class WDLanceur extends WDAbstractLanceur {
        @Override
        public Class<? extends WDProjet> getClasseProjet() {
            // The launcher builds the project from this class, which runs the constructor above.
            return GWDPBotika_Bulakanon.class;
        }
    }

    public static class BootReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent pIntent) {
            Intent lIntent = new Intent(context, WDLanceur.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
            // context such as a receiver, and without it startActivity fails.
            lIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Marks the launch as coming from this receiver, so the launcher can tell it apart
            // from a normal start.
            lIntent.putExtra("EXTRA_BOOT_START", true);
            context.startActivity(lIntent);
        }
    }
}
