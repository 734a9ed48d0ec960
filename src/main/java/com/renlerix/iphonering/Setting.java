/*
 * Holds a setting's name, key and selected sound index; MainActivity treats a negative index as
 * nothing selected.
 */
package com.renlerix.iphonering;

public class Setting 
{
	String name, key;
	int index;
	
	Setting(String _name, String _key, int _index) {
		name = _name;
		key = _key;
		index = _index;
	}
}
