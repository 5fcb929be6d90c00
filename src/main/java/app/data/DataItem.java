package app.data;

/** One item of the batch a SettleTask of mode 3 carries; nothing reads it yet. */
public class DataItem {
}
