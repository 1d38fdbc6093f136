package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

/** 
 * A widget to create spin boxes
 */ 
public class JSpinBox extends JPanel
{
	private JTextField textField;
	private JScrollBar scrollBar;
	private int minValue = 0;
	/**
	 * Integer mode has no practical upper bound until setMaximum is called.
	 */
	private int maxValue = Integer.MAX_VALUE;
	private int value;
	private String[] strings;
	private boolean isStringsSpin = false;

	/**
	 * Construct a JSpinBox component
	 */ 
	public JSpinBox() 
	{
		this(0);
	}

	/**
	 * Construct a JSpinBox component with initial value
	 */ 
	public JSpinBox(int initValue) 
	{
		super();
		
		setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
		setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

		value = initValue;

		textField = new JTextField("", 5);
		textField.setText(String.valueOf(value));
		add(textField);

		// With an extent of 1, the bar reaches min through max minus 1.
		scrollBar = new JScrollBar(JScrollBar.VERTICAL, value, 1, minValue, maxValue);
		scrollBar.setPreferredSize(new Dimension(20, 25));
		// The negative step reverses the arrows so the upper one raises the value.
		scrollBar.setUnitIncrement(-1);
		add(scrollBar);
	}
	
	/**
	 * Construct a JSpinBox component that works on strings
	 */ 
	public JSpinBox(String[] strings) 
	{
		super();

		this.strings=strings;
		
		setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
		setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

		value = 0;

		textField = new JTextField("", 10);
		// strings must be non-null and non-empty, because index 0 is shown at once.
		textField.setText(this.strings[value]);
		add(textField);

		// A bar maximum of strings.length with extent 1 gives positions 0 to length minus 1. For
		// example, 3 strings give positions 0 to 2, one per entry.
		scrollBar = new JScrollBar(JScrollBar.VERTICAL, 0, 1, 0, strings.length);
		minValue = 0;
		// last valid index into strings
		maxValue = strings.length - 1;
		scrollBar.setPreferredSize(new Dimension(20, 25));
		scrollBar.setUnitIncrement(-1);
		add(scrollBar);

		isStringsSpin = true;
	} 

	/**
	 * Return the scroll bar of this spin box.
	 * @return a JScrollBar object
	 */
	public JScrollBar getScrollBar() 
	{
		return scrollBar;
	} 

	/**
	 * Return the text field of this spin box.
	 * @return a JTextField object
	 */
	public JTextField getTextField() 
	{
		return textField;
	} 

	/**
	 * Set the spin box's value
	 * @param newValue integer
	 */
	public void setIntValue(int newValue) 
	{
		setValue(newValue);
	} 
	
	/**
	 * Set the spin box's value, always assumed to be a string
	 * @param newValue string
	 */
	public void setTextValue(String newValue) 
	{
		try 
		{
			// In string mode, the text must exactly match an entry. No match (-1) is treated like
			// a parse failure and restores the last value.
			int val = (isStringsSpin ? getStringIndex(newValue) : Integer.valueOf(newValue).intValue());
			if (isStringsSpin && val==-1) throw new NumberFormatException();
			setValue(val);		
		}
		// if exception, restore value
		catch (NumberFormatException n) 
		{
			if (!isStringsSpin)
			{
				textField.setText(String.valueOf(value));
			}
			else
			{
				textField.setText(strings[value]);
			}
			scrollBar.setValue(value);
		}
	} 

	/**
	 * Return the current value as an integer
	 * @return integer
	 */
	public int getIntValue() 
	{
		return value;
	} 

	/**
	 * Return the current value as a string
	 * @return string
	 */
	public String getTextValue() 
	{
		return textField.getText();
	} 

	/**
	 * Set the maximum scroll value
	 * @param newMax integer 
	 */
	public void setMaximum(int newMax) 
	{
		maxValue = newMax;
		// One past the maximum, so that with an extent of 1 the bar reaches maxValue itself.
		scrollBar.setMaximum(maxValue + 1);
		if (maxValue < value) 
		{
			value = maxValue;
			// This redisplays the clamped value.
			setIntValue(value);
		}
	} 

	/**
	 * Get the maximum scroll value
	 * @return integer
	 */
	public int getMaximum() 
	{
		return maxValue;
	} 

	/**
	 * Set the minimum scroll value
	 * @param newMin integer 
	 */
	public void setMinimum(int newMin) 
	{
		minValue = newMin;
		scrollBar.setMinimum(minValue);
		if (value < minValue) 
		{
			value = minValue;
			setIntValue(value);
		}
	} 

	/**
	 * Get the minimum scroll value
	 * @return integer
	 */
	public int getMinimum() 
	{
		return minValue;
	} 

	/**
	 * Set the background color of the text field
	 * @param color the new background color
	 */
	public void setBackground(Color color) 
	{
		// The JPanel constructor sets a background before textField exists, so null must be
		// tolerated. Only the text field is coloured.
		if (textField!=null)
		{
				textField.setBackground(color);
		}
	} 

	/**
	 * Set the spin box's value
	 * @param newValue integer
	 */
	private void setValue(int newValue) 
	{
		// range check new value
		if (newValue>=minValue && newValue<=maxValue) 
		{
			value = newValue;
			scrollBar.setValue(value);
			if (!isStringsSpin) 
			{
				textField.setText(String.valueOf(value));
			}
			else
			{
				textField.setText(strings[value]);
			}
		}
		// clamp value to range
		else 
		{
			if (newValue < minValue) 
			{
				value = minValue;
				scrollBar.setValue(minValue);
				if (!isStringsSpin) 
				{
					textField.setText(String.valueOf(minValue));
				}
				else
				{
					textField.setText(strings[minValue]);
				}

			} 
			else 
			{
				value = maxValue;
				scrollBar.setValue(maxValue);
				if (!isStringsSpin) 
				{
					textField.setText(String.valueOf(maxValue));
				}
				else
				{
					textField.setText(strings[maxValue]);
				}
			}
		}
	}

	private int getStringIndex(String name) 
	{
		int match = -1;
		for (int i=0; i<strings.length; i++) 
		{
			// Matching is exact and case-sensitive; with duplicate entries, the first one wins.
			if (name.compareTo(strings[i])==0) 
			{
				match=i;
				break;
			}
		}
		return match;
	}


}
