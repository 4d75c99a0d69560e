package app.installation;

import com.selranex.walia.data.model.Installation;

import java.util.ArrayList;

import d9.i_2;

import app.installation3.SessionStore;

public interface InstallationCreateApi extends SessionStore {
    /**
     * The three lists are positional and share one type, so the compiler cannot catch swapped
     * arguments.
     */
    i_2<Installation> createInstallation(ArrayList<String> first, ArrayList<String> second, ArrayList<String> third);
}
