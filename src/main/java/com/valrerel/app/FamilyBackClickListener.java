/*
 * Back button of the family screen, which closes it as FinishClickListener does.
 */
package com.valrerel.app;

class FamilyBackClickListener extends FinishClickListener {

	FamilyBackClickListener(FamilyActivity activity) {
		super(activity);
	}
}
