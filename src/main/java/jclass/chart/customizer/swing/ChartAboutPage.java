/*
 * Builds an about panel. It reads a logo image from a fixed file path into a byte array and wraps
 * it in a centered label with text beneath it. That label goes at the bottom of a BorderLayout.
 * Read problems are reported on standard output using bundled messages.
 */
package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
* ChartAboutPage.java loads a logo gif file and displays it as part of
* a Property page panel. 
*/
public class ChartAboutPage extends JPropertyPage {

  public void init() { 
    super.init();
    setToolTipText(getPageTitle());
    this.setLayout(new BorderLayout());
    File file = null;
    JLabel kgl = new JLabel();

    try
    {
      file = new File("\\jclass\\chart\\customizer\\swing\\klglogo.gif");
      // File.length returns 0 for a file that does not exist, so a missing logo skips the read and
      // leaves a label that shows text only.
      long filesize = file.length();
      byte bytes[]=null;

      if(filesize!=0) {
        bytes = new byte[(int)filesize];
        // Try-with-resources closes the stream even if read throws.
        try (FileInputStream fip = new FileInputStream(file)) {
          fip.read(bytes);
        }
        kgl = new JLabel("", new ImageIcon(bytes), SwingConstants.CENTER);
      }
    }
    catch (FileNotFoundException notFound)
    {
      // A missing file is reported but not fatal: control continues below, and the text label is
      // still added.
      System.out.println(JCustomizerBundle.string("jclass.chart.customizer.swing.Key16"));
    }
    catch (IOException eio)
    {
      System.out.println(JCustomizerBundle.string("jclass.chart.customizer.swing.Key17"));
      // After an I/O or security failure the method returns before any label is added, leaving the
      // panel empty.
      return;
    }
    catch (SecurityException e)
    {
      System.out.println(JCustomizerBundle.string("jclass.chart.customizer.swing.Key18"));
      return;
    }
    // Sets the text 12 pixels from the icon and places it centered below the image.
    kgl.setIconTextGap(12);
    kgl.setText("http://www.vendor.example");
    kgl.setToolTipText(JCustomizerBundle.string("jclass.chart.customizer.swing.Key19"));
    kgl.setHorizontalTextPosition(SwingConstants.CENTER);
    kgl.setVerticalTextPosition(SwingConstants.BOTTOM);
    kgl.setForeground(Color.blue);
    this.add("South", kgl);
  }

  public static void main(String args[]) {
    JFrame frame;
    try {
      frame=(JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
    } catch (Exception e) {
      System.out.println(e);
      frame=new JFrame();
    }
    frame.setTitle(getPageTitle());
    ChartAboutPage panel = new ChartAboutPage();
    panel.setBackground(Color.lightGray);
    panel.init();
    frame.getContentPane().add(panel);
    frame.pack();
    Dimension d=panel.getPreferredSize();
    frame.setSize(d.width+200,d.height+100);
    frame.show();
  }

  public static String getPageTitle() {
    return JCustomizerBundle.string("jclass.chart.customizer.swing.Key301");
  }
  public static String getPageName() { return "ChartAboutPage"; }
}
