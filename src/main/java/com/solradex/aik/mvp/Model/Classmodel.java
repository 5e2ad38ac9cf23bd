/*
 * Builds the course requests. Each method calls the matching service method, either with plain
 * string arguments or with a JSON body that jsonBody builds from a map. The answer is passed
 * through RxUtils.handleResult, so callers get an RxUtils.Optional of the payload. The class keeps
 * no state of its own; service and jsonBody come from BaseModel.
 */
package com.solradex.aik.mvp.Model;

import com.solradex.aik.base.BaseModel;
import com.solradex.aik.bean.ClassHourListBean;
import com.solradex.aik.bean.ClassLinkListBean;
import com.solradex.aik.bean.ExchangeCourseBean;
import com.solradex.aik.bean.MobanListBean;
import com.solradex.aik.bean.ProjectListBean;
import com.solradex.aik.bean.ReportBean;
import com.solradex.aik.bean.WordVoiceBean;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 课程: subjects, lessons, sections, templates, word audio and section records.
 */
public class Classmodel extends BaseModel {

    @Inject
    public Classmodel() {
    }

    public Observable<RxUtils.Optional<List<ClassLinkListBean>>> getLinkList(String lessonId) {
        return service.getLinkList(lessonId).compose(RxUtils.handleResult());
    }

    public Observable<RxUtils.Optional<List<ProjectListBean>>> getProjectList() {
        return service.getProjectList().compose(RxUtils.handleResult());
    }

    /**
     * subject is the subject's name.
     */
    public Observable<RxUtils.Optional<List<ClassHourListBean>>> getClassHourList(String subject) {
        return service.getClassHourList(subject).compose(RxUtils.handleResult());
    }

    public Observable<RxUtils.Optional<ExchangeCourseBean>> exchangeCode(String code) {
        // The code is sent in a JSON body rather than as an argument, e.g. "AB12" gives a body
        // with "code" set to "AB12".
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        return service.exchangeCode(jsonBody(map)).compose(RxUtils.handleResult());
    }

    public Observable<RxUtils.Optional<List<ReportBean>>> getLinkReport(String lessonId) {
        return service.getLinkReport(lessonId).compose(RxUtils.handleResult());
    }

    public Observable<RxUtils.Optional<List<MobanListBean>>> getMobanList(String sectionId) {
        return service.getMobanList(sectionId).compose(RxUtils.handleResult());
    }

    public Observable<RxUtils.Optional<WordVoiceBean>> getWordVoice(String word) {
        Map<String, Object> map = new HashMap<>();
        // The word travels in the body under "word" rather than as an argument of the service
        // call.
        map.put("word", word);
        return service.getWordVoice(jsonBody(map)).compose(RxUtils.handleResult());
    }

    /**
     * 生成课程报告 of one section, with its word count and stars.
     */
    public Observable<RxUtils.Optional<ReportBean>> creatLink(String sectionId, int wordCount, int starCount, String voiceData) {
        // Example: creatLink("s1", 12, 3, v) sends section_id "s1", word_count 12, star_count 3
        // and others v. The voice data goes under the key "others".
        Map<String, Object> map = new HashMap<>();
        map.put("section_id", sectionId);
        map.put("word_count", wordCount);
        map.put("star_count", starCount);
        map.put("others", voiceData);
        return service.creatLink(jsonBody(map)).compose(RxUtils.handleResult());
    }
}
