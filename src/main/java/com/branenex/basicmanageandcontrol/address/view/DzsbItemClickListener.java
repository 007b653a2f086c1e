/*
 * Handles a tap in the dzsb result list. It copies twelve fields of the chosen entry into the
 * launching intent's extras and adds a "flag" of "dyh" or "fjh" depending on fbzdzFinder.flag. It
 * then returns the intent with result code 188 and finishes.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class DzsbItemClickListener implements AdapterView.OnItemClickListener {
    private final AddressFinderFbzdzSb fbzdzFinder;

    DzsbItemClickListener( AddressFinderFbzdzSb fbzdzFinder ) {
        this.fbzdzFinder = fbzdzFinder;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        Intent intent = fbzdzFinder.getIntent();
        Bundle bundle = intent.getExtras();
        // Row 0 of the list view does not map to an entry, so row n reads dzsbList index n-1. For
        // example, tapping row 3 reads dzsbList.get(2), and a tap on row 0 would ask for index -1
        // and throw.
        bundle.putString( "sjdzbm", fbzdzFinder.dzsbList.get( position - 1 ).getDzbm() );
        bundle.putString( "sjdzmc", fbzdzFinder.dzsbList.get( position - 1 ).getQdzms() );
        bundle.putString( "jlxdm", fbzdzFinder.dzsbList.get( position - 1 ).getJlxdm() );
        bundle.putString( "jlxmc", fbzdzFinder.dzsbList.get( position - 1 ).getJlxmc() );
        bundle.putString( "mlphz", fbzdzFinder.dzsbList.get( position - 1 ).getMlphz() );
        // mlph, dyh and fjh go in with putInt, so the receiver must read them with getInt; all
        // other fields are strings.
        bundle.putInt( "mlph", fbzdzFinder.dzsbList.get( position - 1 ).getMlph() );
        bundle.putInt( "dyh", fbzdzFinder.dzsbList.get( position - 1 ).getDyh() );
        bundle.putInt( "fjh", fbzdzFinder.dzsbList.get( position - 1 ).getFjh() );
        bundle.putString( "dyhhz", fbzdzFinder.dzsbList.get( position - 1 ).getDyhhz() );
        bundle.putString( "fjhhz", fbzdzFinder.dzsbList.get( position - 1 ).getFjhhz() );
        bundle.putString( "xzqdm", fbzdzFinder.dzsbList.get( position - 1 ).getXzqdm() );
        bundle.putString( "xzqmc", fbzdzFinder.dzsbList.get( position - 1 ).getXzqmc() );
        // flag must be non-null here. For any value other than "4" or "5", no "flag" is written,
        // and whatever the caller's extras already held is kept.
        if( fbzdzFinder.flag.equals( "4" ) ) {
            bundle.putString( "flag", "dyh" );
        } else if( fbzdzFinder.flag.equals( "5" ) ) {
            bundle.putString( "flag", "fjh" );
        }
        intent.putExtras( bundle );
        fbzdzFinder.setResult( 188, intent );
        fbzdzFinder.finish();
    }
}
