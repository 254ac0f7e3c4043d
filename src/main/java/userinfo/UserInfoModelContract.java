package userinfo;

import com.android.xiu.widget.model.req.UploadUserInfoReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the user profile page: one upload per editable field.
 */
public interface UserInfoModelContract extends IModel {
    Observable<BaseResp> editNickName(UploadUserInfoReq req);

    Observable<BaseResp> editDescription(UploadUserInfoReq req);

    Observable<BaseResp> editAvatar(UploadUserInfoReq req);

    Observable<BaseResp> editGender(UploadUserInfoReq req);

    Observable<BaseResp> editBirthday(UploadUserInfoReq req);
}
