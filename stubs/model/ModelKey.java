// Stand-in for ML Kit's model key: identifies one model that the resource manager tracks.
package model;

public final class ModelKey {
}
