/*
 * Builds and maintains the axis outline for a chart, a chart area or a single data view, and
 * applies axes added or removed through the add/remove dialog back to the chart area. setObject
 * fills the outline tree. For a chart, the outline shows each data view with its X and Y axes
 * underneath, then any further chart-area axes. Every branch ends by calling setObject again with
 * one axis, which adds that axis to the outline or hands it to the editor. propertyChanged
 * rewrites the chart area's axis arrays and needs a chart to have been set first.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.tree.DefaultMutableTreeNode;

import jclass.chart.ChartDataView;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;
import jclass.chart.JCChartArea;
import jclass.chart.JCCustomizerPage;
import jclass.util.JCVector;

public class 
ChartAxisList
	extends OutlinedPropertyPage
{
	/**
	 * Chart set by setObject; propertyChanged does nothing while it is null.
	 */
	private JCChart target;

	/*************************************************************************
     * <p> Chart Outline used for building the multi-level selection.
     * Overrides OutlinedPropertyPage's outline to provide a chart specific outline.</p>
     */
	public String[] 
	getOutlineDesc() 
	{
		return OutlinedPropertyPage.axesOutline;
	}

	public void
	init()
	{	
		super.init();
		setToolTipText( getPageTitle() );
		title.setText(JCustomizerBundle.string("jclass.chart.customizer.swing.Key70")+":");
	}

	/*************************************************************************
     * Return the target chart.
     */
	public Object
	getObject()
	{
		return target;
	}

	/*************************************************************************
     * Implements this setObject by building a tree in the OutlineTree.
     */
	public void
	setObject(Object obj)
	{
		int count = 0;
		Object addedNode = null;
		// Axis labels are numbered across the whole chart: xc and yc count distinct X and Y axes,
		// and viewc is the next free top-level position after the view nodes.
		JCustomNode root = tree.getRoot();

		if (obj instanceof JCChart) {
			target = (JCChart) obj;
			// Each build starts from an empty outline, so the numbering, added views and axes
			// taken out of the chart area all show as they are now.
			setNode(root, null, 0, null);
			ChartDataView [] views = target.getDataView();
			JCustomNode viewNode = null;
			int viewc = 0;
			int xc=0, yc=0;
			for (int i=0; i<views.length; i++) {
				ChartDataView view = views [i];
				// The outline was emptied above, so a view is found here only when the chart lists it twice.
				viewNode = tree.findNode(root, view);
				if (viewNode == null) {
					viewNode = new JCustomNode(view.getName());
					tree.addNode(viewNode, root);	
					viewNode.setUserData(view);
					viewc++;
				} else {
					// Places the view at the current position again under its existing node.
					setNode(root, view.getName(), i, view);
				}
				JCAxis x_axis = view.getXAxis();
				JCAxis y_axis = view.getYAxis();
				// An axis shared by several views keeps the label it got first: if views A and B
				// both use one X axis, A's child is "X0", B's child reuses "X0", and xc stays 1.
				DefaultMutableTreeNode node = tree.findNode(root, x_axis);
				if (node == null) {
					setNode(viewNode, "X"+xc, 0, x_axis);
					xc++;
				} else {
					setNode(viewNode, node.toString(), 0, x_axis);
				}
				node = tree.findNode(root, y_axis);
				if (node == null) {
					setNode(viewNode, "Y"+yc, 1, y_axis);
					yc++;
				} else {
					setNode(viewNode, node.toString(), 1, y_axis);
				}
				// Cuts each view node down to exactly its two axis children.
				setNode(viewNode, null, 2, null);
			}
			JCChartArea area = target.getChartArea();
			JCAxis [] x_axes = area.getXAxis();
			JCAxis [] y_axes = area.getYAxis();
			JCAxis axis;
			if (x_axes != null) {
				for (int i=0; i<x_axes.length; i++) {
					axis = x_axes[i];
					// Chart-area axes already shown under a view are skipped; the rest are either
					// derived or free-standing.
					if (tree.findNode(root, axis) == null) {
						JCAxis originator = axis.getFormula().getOriginator();
						// A derived axis is listed beside its originator under the same view,
						// titled with its formula, e.g. multiplier 2 and constant 5 give " X1
						// (2x+5)". If the originator is not in the outline, the axis is left out.
						if (originator != null) {
							DefaultMutableTreeNode node = tree.findNode(root, originator);
							if (node != null) {
								String title = " X"+xc+" (" + axis.getFormula().getMultiplier()+ 
									"x+" + axis.getFormula().getConstant()+")";
								JCustomNode tnode = new JCustomNode(title);			
								xc++;
								tree.addNode(tnode, (JCustomNode)node.getParent());
								tnode.setUserData(axis);
							}
						} else {
							// An axis with no originator gets its own top-level node after the
							// views, and viewc moves on so the next one does not overwrite it.
							setNode(root, "X"+xc, viewc, axis);
							xc++;
							viewc++;
						}
					}
				}
			}
			if (y_axes != null) {
				for (int i=0; i<y_axes.length; i++) {
					axis = y_axes[i];
					if (tree.findNode(root, axis) == null) {
						JCAxis originator = axis.getFormula().getOriginator();
						if (originator != null) {
							DefaultMutableTreeNode node = tree.findNode(root, originator);
							if (node != null) {
								String title = " Y"+yc+" (" + axis.getFormula().getMultiplier()+ 
									"y+" + axis.getFormula().getConstant()+")";
								JCustomNode tnode = new JCustomNode(title);			
								yc++;
								tree.addNode(tnode, (JCustomNode)node.getParent());
								tnode.setUserData(axis);
							}
						} else {
							setNode(root, "Y"+yc, viewc, axis);
							yc++;
							viewc++;
						}
					}
				}
			}
			// Recurses into the JCAxis branch with the first axis; because it is already in the
			// outline, it goes to the editor.
			if (x_axes != null) {
				setObject(x_axes[0]);
			} else if (y_axes != null) {
				setObject(y_axes[0]);
			} else {
				setObject(null);
			}
			initSelection(false);

		} else if (obj instanceof JCChartArea) {
			JCChartArea area = (JCChartArea) obj;
			JCAxis [] x_axes = area.getXAxis();
			JCAxis [] y_axes = area.getYAxis();
			// X axes take positions 0..n-1 and Y axes follow. For example, two X axes and one Y
			// axis give X0, X1 and Y0 at positions 0, 1 and 2, and the outline is cut at 3.
			if (x_axes != null) {
				for (int i=0; i<x_axes.length; i++) {
					setNode(root, "X"+i, i, x_axes[i]);
					count++;
				}
			}
			if (y_axes != null) {
				for (int i=0; i<y_axes.length; i++) {
					setNode(root, "Y"+i, count, y_axes[i]);
					count++;
				}
			}
			setNode(root, null, count, null);

			// Goto the first axis in x or y
			if (x_axes != null) {
				setObject(x_axes[0]);
			} else if (y_axes != null) 
				setObject(y_axes[0]);
			else {
				setObject(null);
			}

		} else if (obj instanceof ChartDataView) {
			ChartDataView view = (ChartDataView) obj;
			JCAxis x_axis = view.getXAxis();
			JCAxis y_axis = view.getYAxis();
			if (x_axis != null) {
				setNode(root, "X", count, x_axis);
				count++;
			}
			if (y_axis != null) {
				setNode(root, "Y", count, y_axis);
				count++;
			}
			setNode(root, null, count, null);
			// Goto the first axis in x or y
			if (x_axis != null)
				setObject(x_axis);
			else if (y_axis != null)
				setObject(y_axis);
			else
				setObject(null);
			// A single view's axes can't be added or removed from here, so both buttons are turned
			// off.
			addButton.setEnabled(false);
			removeButton.setEnabled(false);

		} else if (obj instanceof JCAxis) {
			JCAxis axis = (JCAxis) obj;
			// An axis not yet in the outline is appended under the root, labelled with its title
			// text, where a null text shows as "null". An axis already there is loaded into the
			// editor.
			if (tree.findNode(root, axis) == null) {
				JCustomNode node = new JCustomNode(String.valueOf(axis.getTitle().getText()));
				node.setUserData(axis);
				tree.addNode(node, root);
			} else {
				editor.setObject(axis);
			}
		}
	}

	/****************************************************************************
     *	<p> Applies an axis added or removed through the dialog to the chart.
     */
	public void
	propertyChanged( Object property, Object value )
	{
		if (target == null)
			return;

		// The "dialog" is the panel associated with the Add/Remove button.
		if ( property == dialog ) {
			JCAxis axis = (JCAxis) value;
			// Searches the X axes and then the Y axes by identity. The first array holding the
			// axis is rebuilt without it and written back, and then the dialog's frame is closed.
			// If no array holds it, neither array changes and the frame stays open.
			if (dialog.getMode() == JAddRemoveDialog.MODE_REMOVE) {
				boolean found = false;
				int index = 0;
				for (int i=0; i<2; i++) {
					Vector v = null;
					if (i == 0)
						v = new JCVector(target.getChartArea().getXAxis());
					else
						v = new JCVector(target.getChartArea().getYAxis());
					if (v != null) {
						for (index=0; index<v.size(); index++) {
							if (v.elementAt(index) == axis) {
								found = true;
								break;
							}
						}
					}
					if (found) {
						v.removeElementAt(index);
						JCAxis [] new_axis = new JCAxis[v.size()];
						v.copyInto(new_axis);
						if (i == 0)
							target.getChartArea().setXAxis(new_axis);
						else
							target.getChartArea().setYAxis(new_axis);
						JCCustomizerPage.getFrame(dialog).dispose();
						break;
					}
				}
			} else if (dialog.getMode() == JAddRemoveDialog.MODE_ADD) {
				JCAxis [] x_axis = target.getChartArea().getXAxis();
				// A new axis goes to the Y list when there are no X axes yet, or when its
				// orientation differs from the first X axis. Otherwise it is appended at the end
				// of the X list. The Y index is the current length, or 0 when there are none.
				if (x_axis == null || 
				x_axis[0].getIsVertical() != axis.getIsVertical()) {
					JCAxis [] y_axis = target.getChartArea().getYAxis();
					int index;
					if (y_axis == null)
						index = 0;
					else
						index = y_axis.length;
					target.getChartArea().setYAxis(index, axis);
				} else {
					// add the x axis
					target.getChartArea().setXAxis(x_axis.length, axis);
				}					
				JCCustomizerPage.getFrame(dialog).dispose();
			}
			// Calls the inherited no-argument setObject once the chart area has changed.
			setObject();
			return;
		}
	}

	/**
	 * Opens the page alone in a window for a new chart. It uses the custom frame class when it can
	 * be created by reflection and a plain JFrame otherwise, and makes the window 200 by 100
	 * pixels larger than the page's preferred size.
	 */
	public static void
	main( String args[] )
	{
		JFrame frame;
		try {
			frame = (JFrame) Class.forName ("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
		} catch (Exception e) {
			frame = new JFrame();
		}

		frame.setTitle(getPageTitle());
		ChartAxisList testPanel = new ChartAxisList();
		testPanel.setBackground(Color.lightGray);
		testPanel.init();
		testPanel.setObject(new JCChart());
		frame.getContentPane().add(testPanel);
		frame.pack();
		Dimension prefSize = testPanel.getPreferredSize();
		frame.setSize(prefSize.width+200,prefSize.height+100);
		frame.show();
	}

	public static String
	getPageTitle()
	{
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key192");
	}
	public static String
	getPageName()
	{
		return "ChartAxisList";
	}
}
