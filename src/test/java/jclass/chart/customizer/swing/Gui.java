package jclass.chart.customizer.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Helpers for the tests: reach a page's parts, type into fields, show pages and wait for
 * windows. Every test class disposes the windows after each test.
 */
public class Gui {

    /** The named field of o, declared in its class or a superclass. */
    public static Object get(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Every component of the given type inside c, depth first. */
    public static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                found.addAll(all((Container)child, type));
        }
        return found;
    }

    /** Types text into the field editor and presses Enter. */
    public static void enter(JFieldEditor field, String text) {
        field.textField.setText(text);
        field.textField.postActionEvent();
    }

    /** Shows the page in a frame, as a page's main does. */
    public static JFrame show(JComponent page) {
        JFrame frame = new JFrame();
        frame.getContentPane().add(page);
        frame.pack();
        frame.setVisible(true);
        return frame;
    }

    /** Waits up to ten seconds for a showing window other than those given that holds a type. */
    public static Window waitForWindow(Class<?> holding, List<Window> except) throws Exception {
        for (int i = 0; i < 100; i++) {
            SwingUtilities.invokeAndWait(() -> { });
            for (Window w : Window.getWindows())
                if (w.isShowing() && !except.contains(w) && !all(w, holding).isEmpty())
                    return w;
            Thread.sleep(100);
        }
        throw new AssertionError("no window with a " + holding.getSimpleName());
    }

    /** Waits until the event queue has run what is on it. */
    public static void flush() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Disposes every window. */
    public static void disposeAll() {
        for (Window w : Window.getWindows())
            w.dispose();
    }
}
