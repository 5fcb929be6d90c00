package app.behavior;

/** Base of the bottom and side sheet behaviours, so one drag callback can hold either. */
public abstract class ViewBehavior {
}
