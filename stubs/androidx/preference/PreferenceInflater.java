// Stand-in for AndroidX Preference's PreferenceInflater: builds preferences from an XML resource.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class PreferenceInflater {
    private final Context context;

    // The manager is attached by the caller, once the whole tree is built.
    public PreferenceInflater(Context context, PreferenceManager manager) {
        this.context = context;
    }

    // the root element and all within it
    public PreferenceGroup inflate(XmlPullParser parser) {
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            if (type != XmlPullParser.START_TAG) {
                throw new InflateException(parser.getPositionDescription() + ": No start tag found!");
            }
            PreferenceGroup root = (PreferenceGroup) create(parser);
            addChildren(parser, root);
            return root;
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException(e.getMessage(), e);
        }
    }

    private void addChildren(XmlPullParser parser, PreferenceGroup parent) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            // No intent or extra tags here; AndroidX reads them into the parent's intent, where
            // this looks them up as classes and fails.
            if (type == XmlPullParser.START_TAG) {
                Preference child = create(parser);
                parent.children.add(child);
                if (child instanceof PreferenceGroup) {
                    addChildren(parser, (PreferenceGroup) child);
                }
            }
        }
    }

    // A bare tag name is a class of androidx.preference, any other a fully-qualified class name.
    private Preference create(XmlPullParser parser) {
        String name = parser.getName();
        String className = name.indexOf('.') < 0 ? "androidx.preference." + name : name;
        AttributeSet attrs = Xml.asAttributeSet(parser);
        try {
            return (Preference) Class.forName(className).getConstructor(Context.class, AttributeSet.class)
                    .newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            throw new InflateException(parser.getPositionDescription() + ": Error inflating class " + className, e);
        }
    }
}
