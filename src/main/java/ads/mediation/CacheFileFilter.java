/*
 * Filters file names by mode. Mode 0 keeps names ending in .idx, without regard to case. Mode 1
 * keeps non-.idx names that contain a hyphen. Any other mode keeps names with a dot and a hyphen
 * that end in neither .ids nor .idx.
 */
package ads.mediation;

import java.io.File;
import java.io.FilenameFilter;

public final class CacheFileFilter implements FilenameFilter {
    public final int mode;

    public CacheFileFilter(int mode) {
        this.mode = mode;
    }

    public final boolean accept(File dir, String name) {
        switch (mode) {
            case 0:
                return name.toLowerCase().endsWith(".idx");
            case 1:
                return !name.toLowerCase().endsWith(".idx") && name.contains("-");
            default:
                return !(name.toLowerCase().endsWith(".ids") || name.toLowerCase().endsWith(".idx")) && name.contains(".") && name.contains("-");
        }

    }
}
