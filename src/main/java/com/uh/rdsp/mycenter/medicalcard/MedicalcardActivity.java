/*
 * Abstract base for card-management screens that owns one MedicalcardUseCase, created with the
 * instance. When the DESTROY event fires, it cleans the use case up and clears it, so getUseCase
 * returns null from then on.
 */
package com.uh.rdsp.mycenter.medicalcard;

import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.uh.rdsp.base.navi.NaviBaseTitleWithActivityListActivity;
import com.uh.rdsp.mycenter.medicalcard.usecase.MedicalcardUseCase;
import com.uh.rdsp.mycenter.medicalcard.usecase.MedicalcardUseCaseImp;

/**
 * 就诊卡管理
 */
public abstract class MedicalcardActivity extends NaviBaseTitleWithActivityListActivity {
    MedicalcardUseCase useCase = new MedicalcardUseCaseImp();

    public MedicalcardActivity() {
        addListener(Event.DESTROY, new Listener() {
            @Override
            public void call(Object o) {
                useCase.cleanUp();
                useCase = null;
            }
        });
    }

    public MedicalcardUseCase getUseCase() {
        return useCase;
    }
}
